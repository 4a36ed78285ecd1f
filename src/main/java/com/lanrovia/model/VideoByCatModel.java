package com.lanrovia.model;

import java.util.ArrayList;

/**
 * One page of a category's videos; file names are relative to the three paths.
 */
public class VideoByCatModel {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String thumbPath;
        public String zipPath;
        public String videoPath;
        public ArrayList<ModelVideoList> data;

        public String getThumbPath() {
            return thumbPath;
        }

        public String getZipPath() {
            return zipPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public ArrayList<ModelVideoList> getData() {
            return data;
        }
    }
}
