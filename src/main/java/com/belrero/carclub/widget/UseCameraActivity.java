package com.belrero.carclub.widget;

/**
 * The older screens' name of the camera screen common.activity.UseCameraActivity: it takes a
 * photo and returns its path under "image_path".
 */
public class UseCameraActivity extends com.belrero.carclub.common.activity.UseCameraActivity {
}
