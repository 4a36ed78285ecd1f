/*
 * Plain data holder for one template entry, read through public fields or accessors. It is
 * Serializable so a whole list of entries can travel as an Intent extra, as the search Intent in
 * the tests carries it.
 */
package com.lanrovia.model;

import java.io.Serializable;

/**
 * One template. zip holds the bare zip name; the URLs hold full addresses once prefixed. isAd marks
 * an ad slot in a list rather than a template.
 */
public class ModelVideoList implements Serializable {
    public int id;
    public String title;
    public String thumbUrl;
    public String zipUrl;
    public String videoUrl;
    public String zip;
    /**
     * width and height have getters but no setters, so they are filled through the public fields
     * or by deserialization.
     */
    public int width;
    public int height;
    public boolean isHot;
    public boolean isNew;
    public boolean isAd;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean getIsHot() {
        return isHot;
    }

    public boolean getIsNew() {
        return isNew;
    }

    /**
     * Unlike getIsHot and getIsNew, this accessor pair is isAd/setAd; Gson binds by field name, so
     * the JSON key stays isAd either way.
     */
    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }
}
