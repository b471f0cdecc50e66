package com.belrero.carclub.homepage.event

/**
 * @desc 图片缩放需要
 */
class ZoomOutImageEvent(val location: IntArray, val width: Int, val height: Int)
