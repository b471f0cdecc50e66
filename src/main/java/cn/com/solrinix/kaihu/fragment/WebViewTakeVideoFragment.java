/*
 * Runs video capture as two child pages swapped inside the takevideo container: a record page and
 * a preview page. When the record fragment finishes, it moves to preview with the file path and
 * recording time. The preview callback either hands the path to IOnTakeVideoFinish or switches
 * back to recording. isRecordPage tracks the visible page for goBack. After a confirmed video, the
 * getters read the stored path.
 */
package cn.com.solrinix.kaihu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solrinix.kaihu.camera.IOnPreviewVideoFinish;
import cn.com.solrinix.kaihu.camera.IOnRecordVideoFinish;
import cn.com.solrinix.kaihu.camera.IOnTakeVideoFinish;
import cn.com.solrinix.sdk.kaihu.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class WebViewTakeVideoFragment extends Fragment implements IOnRecordVideoFinish, IOnPreviewVideoFinish {
    private static String TAG = "WebViewTakeVideoFragment";

    /**
     * Both child fragments are created once with this fragment and reused on every swap, so
     * settings made on them last across page changes.
     */
    private WebViewRecordVideoFragment recordVideoFragment = new WebViewRecordVideoFragment();
    private WebViewPreviewVideoFragment previewVideoFragment = new WebViewPreviewVideoFragment();
    private View view;
    private IOnTakeVideoFinish onTakeVideoFinish;
    private boolean isRecordPage = true;
    private String videoAbsolutePath = null;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ax_fragment_webview_takevideo, null);
        recordVideoFragment.setOnRecordVideoFinish(this);
        previewVideoFragment.setOnPreviewVideoFinish(this);
        getFragmentManager().beginTransaction().replace(R.id.takevideo, recordVideoFragment).commit();
        isRecordPage = true;
        return view;
    }


    public void setRecordTime(int recordTime) {
        // The int overload treats the value as seconds and multiplies in long arithmetic, e.g. 15
        // becomes 15000. The long overload passes its value unchanged.
        recordVideoFragment.setRecordTime(recordTime * 1000L);
    }


    public void setRecordTime(long recordTime) {
        recordVideoFragment.setRecordTime(recordTime);
    }

    public void setBackCamera(boolean isBackCamera) {
        recordVideoFragment.setBackCamera(isBackCamera);
    }

    /**
     * 配置录像的存储路径，并在此路径下生成要录制的视频
     */
    public void setVideoPath(String videoPath) {
        recordVideoFragment.setVideoPath(videoPath);
    }

    @Override
    public void onRecordVideoFinish(String absoluteFilePath, boolean isFinish, long recordTime) {
        // A successful recording with a path opens the preview; a failure with a null path goes to
        // the listener; other combinations are ignored.
        if (isFinish && absoluteFilePath != null) {
            previewVideoFragment.setVideoAbsolutePath(absoluteFilePath);
            previewVideoFragment.setRecordTime(recordTime);
            getFragmentManager().beginTransaction().replace(R.id.takevideo, previewVideoFragment).commit();
            isRecordPage = false;
        } else if (!isFinish && absoluteFilePath == null) {
            onTakeVideoFinish.onTakeVideoFinish(absoluteFilePath, isFinish);
        }
    }

    @Override
    public void onPreviewVideoFinish(String videoAbsolutePath, boolean isFinish) {
        // A confirmation with a listener set stores the path for the getters and reports it.
        // Anything else, including a confirmation with no listener, returns to the record page for
        // a retake.
        if (isFinish && null != onTakeVideoFinish) {
            this.videoAbsolutePath = videoAbsolutePath;
            onTakeVideoFinish.onTakeVideoFinish(videoAbsolutePath, isFinish);
            return;
        }

        getFragmentManager().beginTransaction().replace(R.id.takevideo, recordVideoFragment).commit();
        isRecordPage = true;
    }

    public boolean goBack() {
        // On the record page, back removes the record fragment and returns true so the caller can
        // close. On the preview page, it returns to recording unless the record fragment reports
        // it is still recording.
        if (isRecordPage) {

            getFragmentManager().beginTransaction().remove(recordVideoFragment).commit();
            return true;
        }

        if (!recordVideoFragment.isRecording()) {
            getFragmentManager().beginTransaction().replace(R.id.takevideo, recordVideoFragment).commit();
            isRecordPage = true;
        }


        return false;

    }

    public void setOnTakeVideoFinish(IOnTakeVideoFinish onTakeVideoFinish) {
        this.onTakeVideoFinish = onTakeVideoFinish;
    }

    public String getVideoToBase64() {
        String videoFile = videoAbsolutePath;
        ByteArrayOutputStream bos = null;
        String res = "";
        // Empty until a preview has been confirmed.
        if (videoFile == null) {
            return res;
        }
        try {
            // Loads the whole file into memory in 1024-byte chunks; the Base64 text is about 4/3
            // of the file size.
            byte[] buffer = new byte[1024];
            FileInputStream fis = new FileInputStream(videoFile);
            bos = new ByteArrayOutputStream();
            int n;
            while ((n = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            bos.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 文件打开失败时没有数据可编码
        if (bos == null) {
            return res;
        }
        res = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        return res;
    }

    public long getVideoSize() {
        // Returns 0 when no video is confirmed. File.length also returns 0 for a missing file.
        if (videoAbsolutePath == null) {
            return 0;
        }
        File f = new File(videoAbsolutePath);
        return f.length();
    }
    public String getVideoPath(){
    	return videoAbsolutePath;
    }
}
