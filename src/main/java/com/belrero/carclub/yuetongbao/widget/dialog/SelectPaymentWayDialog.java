/*
 * Bottom-anchored dialog that lists payment cards, with a cancel area and an add-card entry. The
 * card list, the pay amount and the context go to the account list adapter when the views are
 * built in onCreate. Item taps and the add-card tap are forwarded to one listener, while cancel
 * just dismisses. After the dialog has been shown, notifyDataSetChanged passes a GUID to the
 * adapter to refresh the list.
 */
package com.belrero.carclub.yuetongbao.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.yuetongbao.adapter.YuetongbaoAccountListAdapter;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;

import java.util.List;

public class SelectPaymentWayDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private RelativeLayout cancelRL;
    private ListView yuetongbaoAccountLV;
    private LinearLayout addYuetongbaoLL;
    private YuetongbaoAccountListAdapter mAdapter;
    private List<YuetongbaoCardBean> mCardList;
    private OnPaymentWayListItemClickListener mOnItemClickListener;
    private double mRealPayAmount;

    public SelectPaymentWayDialog(Context context, List<YuetongbaoCardBean> cardList, double realPayAmount) {
        super(context, R.style.viewDialog);
        mContext = context;
        mCardList = cardList;
        mRealPayAmount = realPayAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_payment_way);
        initView();
        initListener();
    }

    private void initView() {
        cancelRL = (RelativeLayout) findViewById(R.id.cancel_rl);
        yuetongbaoAccountLV = (ListView) findViewById(R.id.yuetongbao_account_lv);
        addYuetongbaoLL = (LinearLayout) findViewById(R.id.add_yuetongbao_ll);
        // Sizes the list to 60.5 dp per card before conversion; for example, three cards give
        // 181.5 dp. A null or empty list keeps the height from the layout, and the adapter is
        // still built with that same list.
        if (mCardList != null && mCardList.size() > 0) {
            ViewGroup.LayoutParams params = yuetongbaoAccountLV.getLayoutParams();
            params.height = DisplayUtil.formatDipToPx(mContext, mCardList.size() * 60.5f);
            yuetongbaoAccountLV.setLayoutParams(params);
        }
        mAdapter = new YuetongbaoAccountListAdapter(mContext, mCardList, mRealPayAmount);
        yuetongbaoAccountLV.setAdapter(mAdapter);
        // Full-width, wrap-height window pinned to the bottom. This runs inside onCreate, so every
        // creation applies it again.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initListener() {
        cancelRL.setOnClickListener(this);
        addYuetongbaoLL.setOnClickListener(this);
        yuetongbaoAccountLV.setOnItemClickListener(this);
    }

    /**
     * mAdapter is created in onCreate, so do not call this before the dialog has been shown once.
     */
    public void notifyDataSetChanged(String currentGuid) {
        mAdapter.notifyDataSetChanged(currentGuid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                dismiss();
                break;
            // The add-card tap does not dismiss the dialog; dismissal is left to the listener.
            case R.id.add_yuetongbao_ll:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAddYTBClick();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        // Taps are dropped when no listener is set; otherwise all four arguments pass through
        // unchanged.
        if (mOnItemClickListener == null) {
            return;
        }
        mOnItemClickListener.onItemClick(parent, v, pos, id);
    }

    public void setOnPaymentWayListItemClickListener(OnPaymentWayListItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnPaymentWayListItemClickListener {
        void onItemClick(AdapterView<?> parent, View v, int pos, long id);

        void onAddYTBClick();
    }
}
