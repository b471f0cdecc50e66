/*
 * Shows a full-screen dialog with a top image, a bottom image and a ListView of RedbagInfo rows
 * filled by PeccancyDialogAdapter. The back key does not close it; only the close button or the
 * adapter's callback does. The constructor only stores its inputs. onCreate sizes the window to
 * the display, looks up the views, and, for a non-empty list, resizes the bottom image, then loads
 * both images and attaches the adapter. The adapter receives closeDialogListener, so a row can
 * dismiss the dialog.
 */
package com.belrero.carclub.redbag.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.listener.OnCloseDialogListener;
import com.belrero.carclub.redbag.adapter.PeccancyDialogAdapter;
import com.belrero.carclub.redbag.bean.RedbagInfo;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class PeccancyhotRedDialog extends Dialog implements android.view.View.OnClickListener {

    private Context context;
    private ListView listView;
    private ImageView topImage;
    private ImageView bottomImage;

    private List<RedbagInfo> rbInfoList;
    private String topImageUrl;
    private String bottomImageUrl;

    private int screenWidth;

    private ImageView card_volume_one_close;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.card_volume_one_close){
            dismiss();
        }
    }

    public PeccancyhotRedDialog(Context context,  String topImageUrl, String bottomImageUrl, List<RedbagInfo> rbInfoList) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.topImageUrl = topImageUrl;
        this.bottomImageUrl = bottomImageUrl;
        this.rbInfoList = rbInfoList;
        // With cancelable false, the back key does not dismiss the dialog, so the close button and
        // the adapter callback are the only exits.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_hotredpackets_view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        screenWidth = d.widthPixels;
        // A factor of 1.0 makes the window as wide as the display, e.g. 1080 px wide gives
        // lp.width 1080; the height is set the same way.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度
        lp.height = (int) (d.heightPixels * 1.0);
        dialogWindow.setAttributes(lp);
        // Views are looked up and the close button gets its listener for any list; they are sized
        // and filled only for a non-empty list. initViewOne must run first, because resetWithData
        // and setDatas use the view fields it assigns.
        initViewOne();
        if (rbInfoList != null && rbInfoList.size() > 0) {
            resetWithData();
            setDatas();
        }
    }

    private void initViewOne() {
        listView = (ListView) findViewById(R.id.hot_redpackets_listview);
        topImage = (ImageView) findViewById(R.id.hot_redpackets_top_image);
        bottomImage = (ImageView) findViewById(R.id.hot_redpackets_bottom_image);
        card_volume_one_close = (ImageView) findViewById(R.id.card_volume_one_close);
        card_volume_one_close.setOnClickListener(this);
    }

    private void resetWithData() {
        // The width is fixed at 325 dp and the height follows the list size: 127 dp for one entry,
        // 217 dp for two, and 307 dp for three or more. Each step adds 90 dp, so five entries
        // still get 307 dp. Callers reach this only with a non-empty list.
        int bottomImageWidth = DisplayUtil.formatDipToPx(context, 325);
        int bottomImageHeight = 0;

        // 底图高度随红包个数变化
        if (rbInfoList.size() == 1) {
            bottomImageHeight = DisplayUtil.formatDipToPx(context, 127);
        } else if (rbInfoList.size() == 2) {
            bottomImageHeight = DisplayUtil.formatDipToPx(context, 217);
        } else {
            bottomImageHeight = DisplayUtil.formatDipToPx(context, 307);
        }
        // New LayoutParams replace whatever the layout file gave the bottom image, so the BELOW
        // rule has to be added again to keep it under the top image.
        RelativeLayout.LayoutParams bottomImageParams = new RelativeLayout.LayoutParams(bottomImageWidth, bottomImageHeight);
        bottomImageParams.addRule(RelativeLayout.BELOW, topImage.getId());
        bottomImage.setLayoutParams(bottomImageParams);
    }

    private void setDatas() {
        loadImage(topImage, topImageUrl);
        loadImage(bottomImage, bottomImageUrl);

        PeccancyDialogAdapter adapter = new PeccancyDialogAdapter(context, rbInfoList);
        // The listener lets the adapter close this dialog, for example after a row is handled.
        adapter.setOnCloseDialogListener(closeDialogListener);
        listView.setAdapter(adapter);
    }

    private void loadImage(ImageView imageView, String url) {
        ImageLoader.load(getContext(), imageView, url, R.drawable.default_image);
    }


    private OnCloseDialogListener closeDialogListener = new OnCloseDialogListener() {

        // Returns without dismissing when there is no context or its Activity is finishing. The
        // cast requires the dialog to have been built with an Activity context.
        @Override
        public void onCloseDialog() {
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }
            dismiss();
        }

    };

}
