package cn.com.solrinix.kaihu.camera;

public interface IOnPreviewVideoFinish {
    /**
     * Called when the preview is confirmed (true) or rejected (false).
     */
    void onPreviewVideoFinish(String videoAbsolutePath, boolean isFinish);
}
