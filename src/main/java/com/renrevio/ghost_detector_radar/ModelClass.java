package com.renrevio.ghost_detector_radar;

/**
 * One sensor card: the drawable id of its image.
 */
public class ModelClass {
    private final int image;

    public ModelClass(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
