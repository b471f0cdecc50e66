/*
 * Binds the views of a ProfileActivity's layout into that activity's fields and later releases
 * them, as a ButterKnife Unbinder. One of the two constructors looks up each view by its resource
 * id under a source view and assigns it to the matching field. unbind() then sets those same
 * fields back to null. The object holds the activity between the two calls, and unbind() may run
 * only once per binding.
 */
package com.belrero.carclub.personal.profile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

/**
 * One instance covers one bind-to-unbind cycle for one activity; binding again needs a new
 * instance, since unbind() leaves this one without a target.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which sets it to null and uses that null to
     * reject a second call.
     */
    private ProfileActivity target;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window; the
     * activity's content view must already be set, otherwise the first required lookup fails.
     */
    public ProfileActivity_ViewBinding(ProfileActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Assignments run top to bottom, so if one lookup throws, the fields above it are already set
     * and the ones below it are not.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id under source and casts
        // it to the given class. If the id is missing or the view has another type, it throws with
        // the quoted field description in the message. So a layout change that drops or retypes
        // one of these views fails at bind time, not later on first use.
        target.leftImgBtn = Utils.findRequiredViewAsType(source, R.id.left_img_btn, "field 'leftImgBtn'", ImageView.class);
        target.profile_user_icon = Utils.findRequiredViewAsType(source, R.id.profile_user_icon, "field 'profile_user_icon'", RoundedCornerImageView.class);
        target.profile_user_name = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'profile_user_name'", TextView.class);
        target.profile_image_obu = Utils.findRequiredViewAsType(source, R.id.profile_image_obu, "field 'profile_image_obu'", ImageView.class);
        target.message_km_ll = Utils.findRequiredViewAsType(source, R.id.message_km_ll, "field 'message_km_ll'", LinearLayout.class);
        target.message_km = Utils.findRequiredViewAsType(source, R.id.message_km, "field 'message_km'", TextView.class);
        target.profile_car_brand_icon = Utils.findRequiredViewAsType(source, R.id.profile_car_brand_icon, "field 'profile_car_brand_icon'", RoundedCornerImageView.class);
        target.profile_car_info_ll = Utils.findRequiredViewAsType(source, R.id.profile_car_info_ll, "field 'profile_car_info_ll'", RelativeLayout.class);
        target.profile_car_add_ll = Utils.findRequiredViewAsType(source, R.id.profile_car_add_ll, "field 'profile_car_add_ll'", LinearLayout.class);
        target.profile_card_info_ll = Utils.findRequiredViewAsType(source, R.id.profile_card_info_ll, "field 'profile_card_info_ll'", LinearLayout.class);
        target.profile_card_add_ll = Utils.findRequiredViewAsType(source, R.id.profile_card_add_ll, "field 'profile_card_add_ll'", LinearLayout.class);
        target.profile_obu_info_ll = Utils.findRequiredViewAsType(source, R.id.profile_obu_info_ll, "field 'profile_obu_info_ll'", LinearLayout.class);
        target.profile_obu_nodata_tv = Utils.findRequiredViewAsType(source, R.id.profile_obu_nodata_tv, "field 'profile_obu_nodata_tv'", TextView.class);
        target.profile_car_manager = Utils.findRequiredViewAsType(source, R.id.profile_car_manager, "field 'profile_car_manager'", TextView.class);
        target.profile_car_platenum = Utils.findRequiredViewAsType(source, R.id.profile_car_platenum, "field 'profile_car_platenum'", TextView.class);
        target.profile_car_model = Utils.findRequiredViewAsType(source, R.id.profile_car_model, "field 'profile_car_model'", TextView.class);
        target.profile_car_time = Utils.findRequiredViewAsType(source, R.id.profile_car_time, "field 'profile_car_time'", TextView.class);
        target.profile_car_km = Utils.findRequiredViewAsType(source, R.id.profile_car_km, "field 'profile_car_km'", TextView.class);
        target.profile_card_icon = Utils.findRequiredViewAsType(source, R.id.profile_card_icon, "field 'profile_card_icon'", RoundedCornerImageView.class);
        target.profile_card_name = Utils.findRequiredViewAsType(source, R.id.profile_card_name, "field 'profile_card_name'", TextView.class);
        target.profile_card_no = Utils.findRequiredViewAsType(source, R.id.profile_card_no, "field 'profile_card_no'", TextView.class);
        target.profile_obu_no = Utils.findRequiredViewAsType(source, R.id.profile_obu_no, "field 'profile_obu_no'", TextView.class);
        target.profile_car_add_icon = Utils.findRequiredViewAsType(source, R.id.profile_car_add_icon, "field 'profile_car_add_icon'", ImageView.class);
        target.profile_card_add_icon = Utils.findRequiredViewAsType(source, R.id.profile_card_add_icon, "field 'profile_card_add_icon'", ImageView.class);

        // The twinkle_ views are bound as ImageView, so the layout must declare each of them as
        // ImageView or a subclass of it.
        target.twinkle_card = Utils.findRequiredViewAsType(source, R.id.twinkle_card, "field 'twinkle_card'", ImageView.class);
        target.twinkle_obu = Utils.findRequiredViewAsType(source, R.id.twinkle_obu, "field 'twinkle_obu'", ImageView.class);
        target.twinkle_mileage = Utils.findRequiredViewAsType(source, R.id.twinkle_mileage, "field 'twinkle_mileage'", ImageView.class);
        target.twinkle_car = Utils.findRequiredViewAsType(source, R.id.twinkle_car, "field 'twinkle_car'", ImageView.class);

        // The message_ group mixes ImageView, LinearLayout and TextView; the class passed to each
        // lookup fixes the returned type, so it has to fit the field's declared type in
        // ProfileActivity or the assignment does not compile.
        target.message_card_iv = Utils.findRequiredViewAsType(source, R.id.message_card_iv, "field 'message_card_iv'", ImageView.class);
        target.message_obu_iv = Utils.findRequiredViewAsType(source, R.id.message_obu_iv, "field 'message_obu_iv'", ImageView.class);
        target.message_mileage_iv = Utils.findRequiredViewAsType(source, R.id.message_mileage_iv, "field 'message_mileage_iv'", ImageView.class);
        target.message_car_iv = Utils.findRequiredViewAsType(source, R.id.message_car_iv, "field 'message_car_iv'", ImageView.class);
        target.message_card_ll = Utils.findRequiredViewAsType(source, R.id.message_card_ll, "field 'message_card_ll'", LinearLayout.class);
        target.message_obu_ll = Utils.findRequiredViewAsType(source, R.id.message_obu_ll, "field 'message_obu_ll'", LinearLayout.class);
        target.message_mileage_ll = Utils.findRequiredViewAsType(source, R.id.message_mileage_ll, "field 'message_mileage_ll'", LinearLayout.class);
        target.message_car_ll = Utils.findRequiredViewAsType(source, R.id.message_car_ll, "field 'message_car_ll'", LinearLayout.class);
        target.message_card = Utils.findRequiredViewAsType(source, R.id.message_card, "field 'message_card'", TextView.class);
        target.message_obu = Utils.findRequiredViewAsType(source, R.id.message_obu, "field 'message_obu'", TextView.class);
        target.message_car = Utils.findRequiredViewAsType(source, R.id.message_car, "field 'message_car'", TextView.class);

    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be cleared before the activity's fields are touched.
        ProfileActivity target = this.target;
        // A second unbind() on the same instance ends here, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set back to null here, so the activity stops
        // holding its views; activity code that reads any of them after unbind() gets null.
        target.leftImgBtn = null;
        target.profile_user_icon = null;
        target.profile_user_name = null;
        target.profile_image_obu = null;
        target.message_km_ll = null;
        target.message_km = null;
        target.profile_car_brand_icon = null;
        target.profile_car_info_ll = null;
        target.profile_car_add_ll = null;
        target.profile_card_info_ll = null;
        target.profile_card_add_ll = null;
        target.profile_obu_info_ll = null;
        target.profile_obu_nodata_tv = null;
        target.profile_car_manager = null;
        target.profile_car_platenum = null;
        target.profile_car_model = null;
        target.profile_car_time = null;
        target.profile_car_km = null;
        target.profile_card_icon = null;
        target.profile_card_name = null;
        target.profile_card_no = null;
        target.profile_obu_no = null;
        target.profile_car_add_icon = null;
        target.profile_card_add_icon = null;

        target.twinkle_card = null;
        target.twinkle_obu = null;
        target.twinkle_mileage = null;
        target.twinkle_car = null;

        target.message_card_iv = null;
        target.message_obu_iv = null;
        target.message_mileage_iv = null;
        target.message_car_iv = null;
        target.message_card_ll = null;
        target.message_obu_ll = null;
        target.message_mileage_ll = null;
        target.message_car_ll = null;
        target.message_card = null;
        target.message_obu = null;
        target.message_car = null;
    }
}
