/*
 * Keeps a single lazily created instance, built through a nested holder object, that shares a
 * mutable showing flag and an optional bitmap.
 */
package com.belrero.carclub.splash

import android.graphics.Bitmap

class ShrinkImageManager private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): ShrinkImageManager {
            return Holder.instance
        }
    }

    private object Holder {
        val instance = ShrinkImageManager()
    }

    var isShrinkImageShowing = false
    var shrinkImageBitmap: Bitmap? = null
}
