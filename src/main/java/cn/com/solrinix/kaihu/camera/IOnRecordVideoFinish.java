package cn.com.solrinix.kaihu.camera;

public interface IOnRecordVideoFinish {
    /**
     * Called when recording ends; the path is null when it failed. recordTime is in milliseconds.
     */
    void onRecordVideoFinish(String absoluteFilePath, boolean isFinish, long recordTime);
}
