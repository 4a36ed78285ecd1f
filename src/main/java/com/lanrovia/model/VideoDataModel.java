package com.lanrovia.model;

import java.util.ArrayList;

/**
 * The categories answer of the content server; image names are relative to catImgPath.
 */
public class VideoDataModel {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String catImgPath;
        public ArrayList<VideoCategoryData> data;

        public String getCatImgPath() {
            return catImgPath;
        }

        public ArrayList<VideoCategoryData> getData() {
            return data;
        }
    }
}
