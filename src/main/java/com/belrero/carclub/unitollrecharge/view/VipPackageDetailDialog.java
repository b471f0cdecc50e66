/*
 * Shows VIP package details as a sheet docked at the bottom, in one of two layouts. onCreate
 * inflates the view, binds it and attaches an adapter over an empty list. It then docks the window
 * at full screen width. setDialogData picks the layout from the window type and uses views bound
 * in onCreate, so it must run after the dialog is created.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.adapter.VipPackageDetailAdapter;
import com.belrero.carclub.unitollrecharge.bean.VipPackageBean;
import com.belrero.carclub.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VipPackageDetailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ScrollView dialogDetailBgImgSV;
    private ImageView dialogDetailBgIV;
    private ImageView dialogDetailIV1;
    private ImageView dialogDetailIV2;
    private RecyclerView dialogDetailRV;
    private TextView dialogBackBtn;

    /**
     * Starts empty so the adapter has a list before any data arrives. setDialogData replaces it
     * with the bean's service list.
     */
    private List<VipPackageBean.DialogInfoBean.VipPackageDetailBean> dataList = new ArrayList<>();
    private VipPackageDetailAdapter mAdapter;

    public VipPackageDetailDialog(Context context) {
        super(context, R.style.viewDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_package_detail);
        initView();
    }

    private void initView() {
        dialogDetailBgImgSV = findViewById(R.id.dialog_detail_bg_img_sv);
        dialogDetailBgIV = findViewById(R.id.dialog_detail_bg_iv);
        dialogDetailIV1 = findViewById(R.id.dialog_detail_iv1);
        dialogDetailIV2 = findViewById(R.id.dialog_detail_iv2);
        dialogDetailRV = findViewById(R.id.dialog_detail_rv);
        dialogBackBtn = findViewById(R.id.dialog_back_btn);
        dialogBackBtn.setOnClickListener(this);

        mAdapter = new VipPackageDetailAdapter(context, dataList);
        dialogDetailRV.setAdapter(mAdapter);

        // Sizing and docking run once, here in onCreate, after the content view is set.
        showBottom(getWindow().getWindowManager());
    }

    public void showBottom(WindowManager windowManager) {
        if (windowManager == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Width is the display width in pixels, set as an explicit window width. For example, a
        // 1080 px wide screen gives a 1080 px wide dialog, and the height wraps the content.
        int screenWidth = dm.widthPixels;
        if (getWindow() == null) {
            return;
        }
        getWindow().setWindowAnimations(R.style.AnimationBottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogData(VipPackageBean.DialogInfoBean info) {
        // All four sections are hidden first, so a repeated call with a different window type does
        // not leave the previous layout showing.
        dialogDetailBgImgSV.setVisibility(View.GONE);
        dialogDetailIV1.setVisibility(View.GONE);
        dialogDetailIV2.setVisibility(View.GONE);
        dialogDetailRV.setVisibility(View.GONE);

        // Type "1" shows only the scrollable background image. Any other value, including null,
        // shows the two images and the service grid.
        if ("1".equals(info.getWindowType())) {
            dialogDetailBgImgSV.setVisibility(View.VISIBLE);
            ImageLoader.load(context, dialogDetailBgIV, info.getWindowImg());
        } else {
            dialogDetailIV1.setVisibility(View.VISIBLE);
            dialogDetailIV2.setVisibility(View.VISIBLE);
            dialogDetailRV.setVisibility(View.VISIBLE);

            ImageLoader.load(context, dialogDetailIV1, info.getOrderImage());
            // The field and the adapter then refer to the same list taken from the bean.
            dataList = info.getServiceList();
            // The next line's cast needs the RecyclerView to have a GridLayoutManager. Scrolling
            // to position 0 with offset 0 puts the first item at the top after new data arrives.
            mAdapter.setDataList(dataList);

            //滚动到顶部
            ((GridLayoutManager) dialogDetailRV.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so this check is the only close path besides the
        // dialog's own dismissal.
        if (v.getId() == R.id.dialog_back_btn) {
            dismiss();
        }
    }
}
