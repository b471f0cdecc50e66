/*
 * Callback that receives the recorded video path and its written flag.
 */
package cn.com.solrinix.kaihu.camera;

public interface IOnTakeVideoFinish {
    void onTakeVideoFinish(String videopath, boolean defaultVideoFail) ;
}
