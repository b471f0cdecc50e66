/*
 * Shows VIP packages in a RecyclerView: image, icon, name, HTML description, price, a check icon
 * and a tip label. Selection state lives in each bean's defaultBuy flag, where "1" means checked.
 * Tapping the check icon flips that flag and reports the bean to the listener; the adapter itself
 * does not rebind, so the listener must refresh the list for the icon to change. isFirstLoad
 * reports the pre-checked package at most once, and showDefaultTips forces a label onto the first
 * row.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.bean.VipPackageBean;
import com.belrero.carclub.unitollrecharge.view.VipPackageDetailDialog;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class DepositVipPackageAdapter extends RecyclerView.Adapter<DepositVipPackageAdapter.ViewHolder> {

    private Context mContext;
    private List<VipPackageBean> dataList;
    /**
     * Created lazily on the first detail tap and then reused by every row.
     */
    private VipPackageDetailDialog vipPackageDetailDialog;

    /**
     * When true, the first row's label is replaced by the default tip text on each bind.
     */
    private boolean isShowDefaultTips = false;//展示默认hold的标签
    /**
     * Cleared the first time a checked row is bound while a listener is set, so defaultCheckedItem
     * is not repeated on later scrolls or refreshes.
     */
    private boolean isFirstLoad = true;//针对数据第一次加载

    public DepositVipPackageAdapter(Context mContext, List<VipPackageBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_deposit_vip_package, parent, false);
        return new ViewHolder(root);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final VipPackageBean bean = dataList.get(position);

        // Null entries are skipped without binding anything.
        if (bean == null) {
            return;
        }

        // An empty image passes an explicit null; the String cast selects the String overload of
        // ImageLoader.load.
        if (!TextUtils.isEmpty(bean.getImg())) {
            ImageLoader.load(mContext, holder.vip_package_bg_iv, bean.getImg());
        } else {
            ImageLoader.load(mContext, holder.vip_package_bg_iv, (String) null);
        }

        ImageLoader.load(mContext, holder.vip_package_type_iv, bean.getPackageIcon());

        holder.vip_package_name.setText(bean.getPackageName());

        // The description is hidden when empty, and otherwise rendered as HTML by UIUtil.
        holder.vip_discount_describe_tv.setVisibility(TextUtils.isEmpty(bean.getDescribe()) ? View.GONE : View.VISIBLE);
        UIUtil.showHtmlContentToTextView(holder.vip_discount_describe_tv, bean.getDescribe());

        // An empty price shows "¥ 0.00"; a price of "99" shows "¥ 99" exactly as given, without
        // added decimals.
        holder.vip_package_amount_tv.setText("¥ " + (TextUtils.isEmpty(bean.getPrice()) ? "0.00" : bean.getPrice()));

        // Only styleType "1" hides the normal-style block; null or any other value shows it.
        holder.vip_package_normal_style_rl.setVisibility("1".equals(bean.getStyleType()) ? View.GONE : View.VISIBLE);

        holder.vip_package_describe_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Packages without detail data ignore the tap.
                if (bean == null || bean.getDialog() == null) {//过滤非空
                    return;
                }

                if (vipPackageDetailDialog == null) {
                    vipPackageDetailDialog = new VipPackageDetailDialog(mContext);
                }

                // The dialog is shown first and filled afterwards, using the data of whichever row
                // was tapped.
                vipPackageDetailDialog.show();

                vipPackageDetailDialog.setDialogData(bean.getDialog());
            }
        });

        // Captured at bind time; the click handler flips the flag based on this value, not on the
        // bean's current flag.
        final boolean isChecked = "1".equals(bean.getDefaultBuy());

        holder.vip_package_chose_iv.setImageResource(isChecked ?
                R.drawable.icon_vip_package_y : R.drawable.icon_vip_package_n);

        //是否显示标签
        holder.vip_tips_tv.setText(isChecked ? "已享会员升级优惠" : "");
        holder.vip_tips_tv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        holder.vip_tips_tv_bottom_triangle.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        // Needs all three conditions, so if the listener is attached after the first bind, the
        // callback waits for a later bind of a checked row.
        if (isChecked && mOnItemClickListener != null && isFirstLoad) {

            //仅在首次加载时回调默认选中项
            mOnItemClickListener.defaultCheckedItem(bean);

            isFirstLoad = false;
        }

        //展示默认hold的标签
        if (isShowDefaultTips && position == 0) {
            holder.vip_tips_tv.setText("会员享立减");
            holder.vip_tips_tv.setVisibility(View.VISIBLE);
            holder.vip_tips_tv_bottom_triangle.setVisibility(View.VISIBLE);
        }

        holder.vip_package_chose_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mOnItemClickListener != null) {
                    // Toggles the bean in place ("1" to "0" or "0" to "1") only when a listener
                    // exists; otherwise the tap changes nothing.
                    bean.setDefaultBuy(isChecked ? "0" : "1");
                    mOnItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Null or empty lists give zero rows, so onBindViewHolder never runs without data.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }


    private OnItemClickListener mOnItemClickListener;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView vip_package_bg_iv;
        private RelativeLayout vip_package_describe_rl;
        private RelativeLayout vip_package_normal_style_rl;
        private ImageView vip_package_type_iv;
        private TextView vip_package_name;
        private TextView vip_discount_describe_tv;
        private TextView vip_package_amount_tv;
        private ImageView vip_package_chose_iv;
        private TextView vip_tips_tv;
        private View vip_tips_tv_bottom_triangle;


        public ViewHolder(View itemView) {
            super(itemView);

            vip_package_bg_iv = (ImageView) itemView.findViewById(R.id.vip_package_bg_iv);
            vip_package_describe_rl = (RelativeLayout) itemView.findViewById(R.id.vip_package_describe_rl);
            vip_package_normal_style_rl = (RelativeLayout) itemView.findViewById(R.id.vip_package_normal_style_rl);
            vip_package_type_iv = (ImageView) itemView.findViewById(R.id.vip_package_type_iv);
            vip_package_name = (TextView) itemView.findViewById(R.id.vip_package_name);
            vip_discount_describe_tv = (TextView) itemView.findViewById(R.id.vip_discount_describe_tv);
            vip_package_amount_tv = (TextView) itemView.findViewById(R.id.vip_package_amount_tv);
            vip_package_chose_iv = (ImageView) itemView.findViewById(R.id.vip_package_chose_iv);
            vip_tips_tv = (TextView) itemView.findViewById(R.id.vip_tips_tv);
            vip_tips_tv_bottom_triangle = itemView.findViewById(R.id.vip_tips_tv_bottom_triangle);
        }
    }


    public interface OnItemClickListener {

        void onItemClick(VipPackageBean bean, int position);

        /**
         * 在第一次加载数据时，回调默认被选中的一项
         */
        void defaultCheckedItem(VipPackageBean bean);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * 是否在第一项展示默认标签
     */
    public void showDefaultTips(boolean isShow) {
        this.isShowDefaultTips = isShow;
        // Rebinds all rows so the tip on row 0 appears or disappears right away.
        notifyDataSetChanged();
    }

}
