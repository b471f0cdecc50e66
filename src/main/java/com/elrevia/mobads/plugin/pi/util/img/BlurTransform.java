package com.elrevia.mobads.plugin.pi.util.img;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Blurs a loaded image (the end card's background picture).
 */
public class BlurTransform extends BlurTransformation {
    public BlurTransform() {
        super();
    }
}
