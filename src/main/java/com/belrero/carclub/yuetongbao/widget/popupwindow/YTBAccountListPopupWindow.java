/*
 * Full-screen, focusable popup that lists payment cards from a list passed in by the caller. The
 * list reference is kept and handed to the adapter, so the caller changes the list and then calls
 * notifyDataSetChanged to resize and redraw. Showing drops the popup down from an anchor view, and
 * item taps go to whichever listener the caller registers.
 */
package com.belrero.carclub.yuetongbao.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.yuetongbao.adapter.YuetongbaoAccountAdapter;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;

import java.util.List;

public class YTBAccountListPopupWindow extends PopupWindow {
    private Activity mContext;
    private ListView accountListLV;
    private YuetongbaoAccountAdapter mAdapter;
    private List<YuetongbaoCardBean> mDatas;

    public YTBAccountListPopupWindow(Activity context, List<YuetongbaoCardBean> datas) {
        super(context);
        mContext = context;
        mDatas = datas;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root's own layout params are not applied. The
        // popup's size comes from the setHeight and setWidth calls instead.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.ytb_account_list_popup_window, null);
        setContentView(contentView);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb3000000);
        setBackgroundDrawable(dw);
        accountListLV = (ListView) contentView.findViewById(R.id.account_list_lv);
        mAdapter = new YuetongbaoAccountAdapter(mContext, mDatas);
        accountListLV.setAdapter(mAdapter);
    }

    public void notifyDataSetChanged() {
        // Resizes the list to 50.5 dp per card; for example, 4 cards give 202 dp. A null or empty
        // list leaves the height untouched, but the adapter is always notified. The cast requires
        // the list's parent to be a LinearLayout.
        if (mDatas != null && mDatas.size() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) accountListLV.getLayoutParams();
            params.height = DisplayUtil.formatDipToPx(mContext, mDatas.size() * 50.5f);
            accountListLV.setLayoutParams(params);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Skipped while the activity is finishing, because a popup cannot attach to a window that is
     * going away. Otherwise it opens right below parent with no offset.
     */
    public void show(View parent) {
        if (mContext.isFinishing()) {
            return;
        }
        showAsDropDown(parent, 0, 0);
    }

    /**
     * A null listener is ignored, so an existing listener cannot be cleared this way.
     */
    public void setOnListItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listener != null) {
            accountListLV.setOnItemClickListener(listener);
        }
    }
}
