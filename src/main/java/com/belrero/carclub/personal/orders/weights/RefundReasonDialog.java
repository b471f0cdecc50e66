/*
 * Shows a bottom-anchored dialog that lists refund reasons and reports the tapped reason to a
 * registered callback. The constructor only stores the context and the list, and the views are
 * built in onCreate. onCreate sets the layout, styles the window, binds an adapter over the same
 * list, and then wires the close button and item taps. A tap looks up the reason by its position
 * in that list, so the list must stay aligned with what the adapter shows.
 */
package com.belrero.carclub.personal.orders.weights;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.adapter.PeccancyRefundReasonAdapter;
import com.belrero.carclub.personal.orders.bean.PeccancyRefundReason;
import com.belrero.carclub.util.DisplayUtil;

import java.util.List;

public class RefundReasonDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener{
    private final int ITEM_HEIGHT = 54;
    private final int LIST_ALL_HEIGHT = 272;

    private ListView reasonListView;
    private TextView closeDialog;
    private ReasonItemClickListener reasonItemClickListener;
    private Context context;
    private List<PeccancyRefundReason> reasonList;

    /**
     * Keeps the caller's list reference, which onItemClick later reads by position.
     */
    public RefundReasonDialog(Context context, List<PeccancyRefundReason> resonList) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.reasonList = resonList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        // The content view is set before the window is styled and before any view lookup, because
        // findViewById needs the inflated layout.
        setContentView(R.layout.dialog_chose_refund_reason);
        showDialogStyle();

        reasonListView = (ListView) findViewById(R.id.dialog_refund_reason_listview);
        closeDialog = (TextView) findViewById(R.id.dialog_refund_reason_close);

        PeccancyRefundReasonAdapter adapter = new PeccancyRefundReasonAdapter(context, reasonList);
        reasonListView.setAdapter(adapter);

        setListViewHeight();
    }

    // Caps the list height at 272dp once there are five or more reasons
    private void setListViewHeight(){
        // A null list, or one with fewer than five entries, keeps the layout's own height. For
        // example, three reasons wrap their content, while six are held to the fixed height and
        // scroll.
        if(reasonList!=null && reasonList.size() >= 5){
            int heightPx = DisplayUtil.dip2px(272f,
                    context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx);
            reasonListView.setLayoutParams(params);
        }
    }

    private void initListener() {
        closeDialog.setOnClickListener(this);
        reasonListView.setOnItemClickListener(this);
    }

    private void showDialogStyle(){
        Window window = getWindow();
        // Slides in from and docks to the bottom edge at full screen width, with the height
        // wrapping the content.
        window.setWindowAnimations(R.style.AnimationBottom);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Only the close view is registered with this handler, so no other id reaches it.
            case R.id.dialog_refund_reason_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PeccancyRefundReason reasonItem = reasonList.get(position);
        // Without a registered callback a tap does nothing: the dialog stays open and the
        // selection mark is not updated.
        if(reasonItemClickListener!=null){
            // Dismisses before notifying the callback, then marks the tapped row in the adapter so
            // the highlight is still there if the same dialog is shown again.
            this.dismiss();
            reasonItemClickListener.onReasonItemClickListener(reasonItem);
            PeccancyRefundReasonAdapter adapter = (PeccancyRefundReasonAdapter) parent.getAdapter();
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    public void setReasonItemClickListener(ReasonItemClickListener reasonItemClickListener){
        this.reasonItemClickListener = reasonItemClickListener;
    }
    /**
     * Receives the chosen PeccancyRefundReason typed as Object, so the receiver must cast it.
     */
    public interface ReasonItemClickListener{
        void onReasonItemClickListener(Object item);
    }
}
