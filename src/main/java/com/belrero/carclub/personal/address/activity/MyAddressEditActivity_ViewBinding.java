/*
 * Connects MyAddressEditActivity to its layout. It finds each bound view by ID, casts it into the
 * activity's field, and routes clicks on the region row, the submit button and the default switch
 * to areaClick, commitAddressClick and setDefaultClick. The three clickable views are kept so that
 * unbind can remove their listeners and null every field, after which the instance cannot be used
 * again.
 */
package com.belrero.carclub.personal.address.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyAddressEditActivity_ViewBinding implements Unbinder {
    private MyAddressEditActivity target;

    private View areaLlView;
    private View submitMyAddressView;
    private View setDefaultImgView;

    public MyAddressEditActivity_ViewBinding(MyAddressEditActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MyAddressEditActivity_ViewBinding(final MyAddressEditActivity target, View source) {
        this.target = target;

        // A missing ID or a wrong type makes the lookup fail at bind time, and the quoted
        // description names the field in the error.
        target.my_address_area = Utils.findRequiredViewAsType(source, R.id.my_address_area, "field 'my_address_area'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.my_address_area_ll, "field 'my_address_area_ll' and method 'areaClick'");
        target.my_address_area_ll = Utils.castView(view, R.id.my_address_area_ll, "field 'my_address_area_ll'", LinearLayout.class);
        areaLlView = view;
        // The debouncing listener filters rapid repeat clicks before calling the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.areaClick(p0);
            }
        });
        target.my_address_name = Utils.findRequiredViewAsType(source, R.id.my_address_name, "field 'my_address_name'", EditText.class);
        target.my_address_phone = Utils.findRequiredViewAsType(source, R.id.my_address_phone, "field 'my_address_phone'", EditText.class);
        target.my_address_detail = Utils.findRequiredViewAsType(source, R.id.my_address_detail, "field 'my_address_detail'", EditText.class);
        // The submit button's listener calls commitAddressClick, whose enabled state is managed by
        // showBtnStatus.
        view = Utils.findRequiredView(source, R.id.submit_my_address, "field 'submit_my_address' and method 'commitAddressClick'");
        target.submit_my_address = Utils.castView(view, R.id.submit_my_address, "field 'submit_my_address'", TextView.class);
        submitMyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitAddressClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_default_address_img, "field 'set_default_address_img' and method 'setDefaultClick'");
        target.set_default_address_img = Utils.castView(view, R.id.set_default_address_img, "field 'set_default_address_img'", ImageView.class);
        setDefaultImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDefaultClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAddressEditActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_address_area = null;
        target.my_address_area_ll = null;
        target.my_address_name = null;
        target.my_address_phone = null;
        target.my_address_detail = null;
        target.submit_my_address = null;
        target.set_default_address_img = null;

        // Listeners are removed through the kept views, since the activity's fields were already
        // set to null above.
        areaLlView.setOnClickListener(null);
        areaLlView = null;
        submitMyAddressView.setOnClickListener(null);
        submitMyAddressView = null;
        setDefaultImgView.setOnClickListener(null);
        setDefaultImgView = null;
    }
}
