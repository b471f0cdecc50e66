/*
 * Compound view that inflates the fuel card template once and fills it from a FuelCardBean. Both
 * constructors store the context and call initView, so all child views are looked up and attached
 * before setTemplateType can run. setTemplateType picks a background from the bean's fuel type,
 * loads the icon through ImageLoader and hands each text to StringUtils.setStringText. A view can
 * be refilled by calling setTemplateType again with another bean.
 */
package com.belrero.carclub.fuel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.fuel.bean.FuelCardBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

public class FuelCardView extends LinearLayout {

    /**
     * Kept for ImageLoader and for inflation, because both need a Context after construction.
     */
    private Context context;

    private RelativeLayout fuelcard_template_layout;
    private RoundedCornerImageView fuelcard_template_icon;
    private TextView fuelcard_template_title, fuelcard_template_address;
    private TextView fuelcard_template_balance_name, fuelcard_template_balance;
    private TextView fuelcard_template_code_name;

    public FuelCardView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FuelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The template is inflated without a parent and then added as this view's only child, so
        // its references below are resolved before addView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fuelcard_template, null);
        fuelcard_template_layout = (RelativeLayout) view.findViewById(R.id.fuelcard_template_layout);
        fuelcard_template_icon = (RoundedCornerImageView) view.findViewById(R.id.fuelcard_template_icon);
        fuelcard_template_title = (TextView) view.findViewById(R.id.fuelcard_template_title);
        fuelcard_template_address = (TextView) view.findViewById(R.id.fuelcard_template_address);
        fuelcard_template_balance = (TextView) view.findViewById(R.id.fuelcard_template_balance);
        fuelcard_template_balance_name = (TextView) view.findViewById(R.id.fuelcard_template_balance_name);
        fuelcard_template_code_name = (TextView) view.findViewById(R.id.fuelcard_template_code_name);
        addView(view);
    }

    /**
     * A null bean returns at once and leaves the previous content in place.
     */
    public void setTemplateType(FuelCardBean bean) {
        if (bean == null) {
            return;
        }
        int fuelType = StringUtils.stringToInt(bean.getFuelType());
        // A fuel type other than 0, 1 or 2 matches no case, so the background from an earlier
        // call, or the template's own, stays.
        switch (fuelType) {
            case 0:
                fuelcard_template_layout.setBackgroundResource(R.drawable.fuelcard_common);
                break;
            case 1:
                fuelcard_template_layout.setBackgroundResource(R.drawable.fuelcard_gas);
                break;
            case 2:
                fuelcard_template_layout.setBackgroundResource(R.drawable.fuelcard_diesel);
                break;
        }
        ImageLoader.load(context, fuelcard_template_icon, bean.getIcon());
        // Text fields go through StringUtils rather than setText directly, so their empty-value
        // handling is whatever that helper does.
        StringUtils.setStringText(fuelcard_template_title, bean.getTitle());
        StringUtils.setStringText(fuelcard_template_address, bean.getAddress());
        StringUtils.setStringText(fuelcard_template_balance, bean.getBalance());
        StringUtils.setStringText(fuelcard_template_balance_name, bean.getBalanceName());
        StringUtils.setStringText(fuelcard_template_code_name, bean.getCodeName());
    }
}
