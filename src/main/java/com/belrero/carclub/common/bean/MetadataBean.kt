/*
 * Holds a media item's duration together with its width and height.
 */
package com.belrero.carclub.common.bean

data class MetadataBean(
    val duration: Long,
    val width: Int,
    val height : Int
)
