/*
 * Built only through Builder, which starts radius at 0. ImageLoader reads the package-private
 * radius and skips rounding for 0; setRadius(12).build() gives 12-pixel corners.
 */
package com.bytedance.bdtracker;

/**
 * How ImageLoader shows an image: corner radius in pixels.
 */
public class ImageOptions {
    final int radius;

    private ImageOptions(Builder builder) {
        radius = builder.radius;
    }

    public static class Builder {
        private int radius;

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
