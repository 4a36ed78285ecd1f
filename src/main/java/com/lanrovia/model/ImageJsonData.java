package com.lanrovia.model;

/**
 * One image slot of a template: the template's own image, and the user's photo once picked.
 */
public class ImageJsonData {
    public String imagePath;
    public String selectedPath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }
}
