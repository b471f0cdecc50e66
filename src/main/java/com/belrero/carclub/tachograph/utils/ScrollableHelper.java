package com.belrero.carclub.tachograph.utils;

/**
 * The album fragments use the FM pages' ScrollableHelper and its ScrollableContainer.
 */
public class ScrollableHelper extends com.belrero.carclub.FM.viewUtils.ScrollableHelper {
}
