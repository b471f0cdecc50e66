/*
 * Subclasses Glide's AppGlideModule without overriding anything, so Glide's default options stay
 * in effect.
 */
package com.belrero.carclub.util;

import com.bumptech.glide.module.AppGlideModule;

public class CustomGlideModule extends AppGlideModule {
}
