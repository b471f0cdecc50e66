package com.elrevia.mobads.plugin.pi.util.img;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the corners of a loaded image: radius and margin in pixels.
 */
public class RoundTransform extends RoundedCornersTransformation {
    public RoundTransform(int radius, int margin) {
        super(radius, margin);
    }
}
