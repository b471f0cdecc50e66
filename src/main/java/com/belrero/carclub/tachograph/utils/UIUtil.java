package com.belrero.carclub.tachograph.utils;

/**
 * The album screens use the app's UIUtil (init, ShowMessage).
 */
public class UIUtil extends com.belrero.carclub.util.UIUtil {
}
