/*
 * Holds a saved video's display name, file path and pixel size, all set once by the constructor;
 * note it takes height before width.
 */
package com.lanrovia.model;

public class MyCreationVideoData {
    public String name;
    public String filePath;
    public int height;
    public int width;

    public MyCreationVideoData(String name, String filePath, int height, int width) {
        this.name = name;
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
