/*
 * Lets the user pick a gallery image, uploads it, and on success moves the hosting
 * OpenCardWriteDataActivity to its next page. Control runs from the image click, to onClick
 * starting the picker, to onActivityResult. That method resolves a file path, shows the loading
 * dialog and posts the file. The reply goes to onSuccess or onFailure, and both dismiss the
 * dialog. The fragment must be hosted by OpenCardWriteDataActivity, because onSuccess casts
 * getActivity() to that class.
 */
package com.belrero.carclub.test.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.test.OpenCardWriteDataActivity;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Step 0 of the open-card form: the picked photo is uploaded, and the path the server returns is
 * what step 1 submits as "img".
 */
public class OpenCardUploadImageFragment extends BaseFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    /**
     * Serves both as the picker request code and as the CallbackMessage id for the upload.
     */
    private static final int IMAGE_CODE = 1;
    private Dialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_card_upload_image, container, false);
        view.findViewById(R.id.open_card_upload_image_iv).setOnClickListener(this);
        // Created on each view creation and reused by every upload from that view.
        mDialog = MyProgressDialog.createLoadingDialog(getActivity(), "\u6b63\u5728\u52a0\u8f7d\u8bf7\u7a0d\u540e...");
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType replaces the data from the constructor with the same URI and adds the
        // image MIME filter.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, IMAGE_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent ends here, with no upload and
        // no dialog.
        if (requestCode != IMAGE_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = ImageAbsolutePathUtils.getImageAbsolutePath(getActivity(), data.getData());
        // An empty path, where the returned URI could not be mapped to a file, stops here
        // silently.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        HashMap<String, File> files = new HashMap<>();
        // "files" is the multipart part name under which the picture is posted.
        files.put("files", new File(path));
        // Shown before the request starts, and dismissed in both onSuccess and onFailure.
        UIUtil.showDialog(getActivity(), mDialog);
        OKHttpUtil.postFiles("https://upload.app.example/m/usercenter/upload", null, files, new CallbackMessage(IMAGE_CODE, getActivity(), this));
    }

    /**
     * Code 0 with a path hands the path to the activity and opens step 1; any other code shows the
     * server's "msg" and stays on this page.
     */
    @Override
    public void onSuccess(String response, CallbackMessage message) {
        UIUtil.dismissDialog(getActivity(), mDialog);
        // Any nonzero code is treated as a failure: the server's msg is shown and the page does
        // not change.
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            UIUtil.showMessage(getActivity(), StringUtils.getStringFromJson(response, "msg"));
            return;
        }
        // The path is nested under data. For example, a reply of
        // {"code":0,"data":{"path":"a.jpg"}} gives "a.jpg".
        String path = StringUtils.getStringFromJson(StringUtils.getStringFromJson(response, "data"), "path");
        // An empty path leaves this page showing, with no message.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        OpenCardWriteDataActivity activity = (OpenCardWriteDataActivity) getActivity();
        activity.setImagePath(path);
        // The activity's image path, isNext flag and background are all updated before
        // showNextPage(1) switches pages.
        activity.isNext = true;
        activity.setBaseMessageBg();
        activity.showNextPage(1);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failed request only closes the dialog; no message is shown.
        UIUtil.dismissDialog(getActivity(), mDialog);
    }
}
