package cn.com.solrinix.kaihu.permissions;

import android.Manifest;

public class PermissionsManager {
    /**
     * Taking a picture needs the camera and writes the photo under DCIM.
     */
    public static final String[] CAMERA_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Recording a video also needs the microphone.
     */
    public static final String[] VIDEO_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
