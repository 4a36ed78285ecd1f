/*
 * One content category with its id, name and image address; Serializable so a single category or a
 * list of them can ride in an Intent.
 */
package com.lanrovia.model;

import java.io.Serializable;

public class VideoCategoryData implements Serializable {
    public int id;
    public String name;
    public String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
