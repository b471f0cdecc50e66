/*
 * Side popup that lists CarAgeThreeBean items in a ListView through CarAgeThreeAdapter and passes
 * row clicks to the listener given at construction. The constructor inflates the layout, pads it
 * for the status bar, sizes the window to full height and the screen width divided by 1.2, and
 * fills the list. showPopupWindow then toggles the popup open or shut against a parent view.
 */
package com.belrero.carclub.peccancy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.adapter.CarAgeThreeAdapter;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.util.StatusUtil;

import java.util.List;

public class CarAgePopWindow extends PopupWindow {
    private Activity context;
    private List<CarAgeThreeBean> carAgeThreeBeans;
    private CarAgeThreeAdapter threeAdapter;
    private ListView carageitemthree_list;
    private View statusBarView;

    public CarAgePopWindow(Activity context, List<CarAgeThreeBean> carAgeThreeBeans, AdapterView.OnItemClickListener listener) {
        super();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.car_models_list_layout, null);
        setContentView(view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        StatusUtil.setStatusBarHeight(context, statusBarView);
        this.carAgeThreeBeans=carAgeThreeBeans;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        // E.g. a 1080 px wide screen gives a 900 px wide popup.
        setWidth((int) (dm.widthPixels / 1.2));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside taps do not close it; a second showPopupWindow call dismisses it.
        setFocusable(false);
        setOutsideTouchable(false);
        this.update();
        // Color 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationRightFade);
        carageitemthree_list = (ListView) view.findViewById(R.id.carageitemthree_list);
        carageitemthree_list.setOnItemClickListener(listener);
        // Must stay after the list view and carAgeThreeBeans are assigned, since showData uses
        // both.
        showData();

    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Anchored to the right edge with a fixed y offset of 500 px.
            showAtLocation(parent, Gravity.RIGHT, 0, 500);
        } else {
            this.dismiss();
        }
    }
    /**
     * The first call creates and attaches the adapter; later calls hand the list to changeStatue
     * on the existing adapter. From the constructor only the first branch runs.
     */
    private void showData() {
        if(threeAdapter==null){
            threeAdapter=new CarAgeThreeAdapter(context,carAgeThreeBeans);
            carageitemthree_list.setAdapter(threeAdapter);
        }else
            threeAdapter.changeStatue(carAgeThreeBeans);
    }
}
