/*
 * Holds typed references to the views of the item_bill_card_details layout, whose ConstraintLayout
 * root contains a CustomMapView, a Guideline, text views, an image view, linear layouts and a
 * RoundImageView. Both inflate methods inflate the layout without attaching it and pass the root
 * to bind. bind resolves every child ID in a fixed order and then builds the instance through the
 * private constructor. Because bind throws at the first missing view, any instance it returns has
 * all eighteen child fields set, and none of them can change afterwards because they are final.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.message.CustomMapView;

public final class ItemBillCardDetailsBinding implements ViewBinding {
    /**
     * The root view is kept private and exposed only through getRoot. bind casts the view it
     * receives to ConstraintLayout, so a root of any other type fails with ClassCastException and
     * this field is never set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the first ID bind searches for. If it is missing, it is the one named in the error,
     * however many later views are also absent.
     */
    @NonNull
    public final CustomMapView customMapView;
    /**
     * The Guideline is a ConstraintLayout helper that draws nothing, but bind still treats it as
     * required and fails without it.
     */
    @NonNull
    public final Guideline guideLine;
    /**
     * Declared as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View itemBillCardDetailsLine;
    @NonNull
    public final TextView itemBillCardDetailsTitle;
    @NonNull
    public final LinearLayout itemBillCardDetailsTitleLl;
    @NonNull
    public final TextView itemBillCardInsiTime;
    @NonNull
    public final TextView itemBillCardIntegralGet;
    @NonNull
    public final ImageView itemBillCardIntegralIcon;
    @NonNull
    public final LinearLayout itemBillCardIntegralLayout;
    @NonNull
    public final TextView itemBillCardIntegralNum;
    @NonNull
    public final TextView itemBillCardPayNum;
    @NonNull
    public final TextView itemBillCardTextInsi;
    @NonNull
    public final TextView itemBillCardTitileExPosi;
    @NonNull
    public final TextView itemBillCardTitileExTime;
    @NonNull
    public final TextView itemPassDetailBtn;
    @NonNull
    public final RoundImageView mapBgIv;
    @NonNull
    public final LinearLayout tollLl;
    /**
     * This is found by ID beneath the root and is a separate object from rootView, unless the root
     * itself carries whole_item_cl, because findViewById also checks the view it is called on.
     */
    @NonNull
    public final ConstraintLayout wholeItemCl;

    /**
     * The constructor is private, so bind is the only way to build an instance. It stores each
     * argument without checking and relies on bind having already rejected nulls. Many parameters
     * share the TextView type, so swapping two arguments in bind would still compile.
     */
    private ItemBillCardDetailsBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CustomMapView customMapView,
                                       @NonNull Guideline guideLine,
                                       @NonNull View itemBillCardDetailsLine,
                                       @NonNull TextView itemBillCardDetailsTitle,
                                       @NonNull LinearLayout itemBillCardDetailsTitleLl,
                                       @NonNull TextView itemBillCardInsiTime,
                                       @NonNull TextView itemBillCardIntegralGet,
                                       @NonNull ImageView itemBillCardIntegralIcon,
                                       @NonNull LinearLayout itemBillCardIntegralLayout,
                                       @NonNull TextView itemBillCardIntegralNum,
                                       @NonNull TextView itemBillCardPayNum,
                                       @NonNull TextView itemBillCardTextInsi,
                                       @NonNull TextView itemBillCardTitileExPosi,
                                       @NonNull TextView itemBillCardTitileExTime,
                                       @NonNull TextView itemPassDetailBtn,
                                       @NonNull RoundImageView mapBgIv,
                                       @NonNull LinearLayout tollLl,
                                       @NonNull ConstraintLayout wholeItemCl) {
        this.rootView = rootView;
        this.customMapView = customMapView;
        this.guideLine = guideLine;
        this.itemBillCardDetailsLine = itemBillCardDetailsLine;
        this.itemBillCardDetailsTitle = itemBillCardDetailsTitle;
        this.itemBillCardDetailsTitleLl = itemBillCardDetailsTitleLl;
        this.itemBillCardInsiTime = itemBillCardInsiTime;
        this.itemBillCardIntegralGet = itemBillCardIntegralGet;
        this.itemBillCardIntegralIcon = itemBillCardIntegralIcon;
        this.itemBillCardIntegralLayout = itemBillCardIntegralLayout;
        this.itemBillCardIntegralNum = itemBillCardIntegralNum;
        this.itemBillCardPayNum = itemBillCardPayNum;
        this.itemBillCardTextInsi = itemBillCardTextInsi;
        this.itemBillCardTitileExPosi = itemBillCardTitileExPosi;
        this.itemBillCardTitileExTime = itemBillCardTitileExTime;
        this.itemPassDetailBtn = itemPassDetailBtn;
        this.mapBgIv = mapBgIv;
        this.tollLl = tollLl;
        this.wholeItemCl = wholeItemCl;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type and returns the
     * same view that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to build layout
     * params from. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ItemBillCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ItemBillCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that the result is the layout's own root, and the parent,
        // if given, only supplies layout params. Passing true would return the parent instead, and
        // bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.item_bill_card_details, parent, false);
        if (attachToParent) {
            // The root is attached here, before bind runs, so the returned binding's root already
            // sits in the parent when the caller gets it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that has already been inflated, not only one produced by inflate. The view
     * must be a ConstraintLayout and must contain every listed ID, or an exception is thrown.
     */
    @NonNull
    public static ItemBillCardDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Each break leaves this labelled block with id still holding the ID that was just
        // searched and not found, and the code after the block reports that ID. For example, if
        // custom_map_view is found but guide_line is not, the block exits at the second check, the
        // message names guide_line, and the later sixteen IDs are never searched.
        missingId:
        {
            id = R.id.custom_map_view;
            CustomMapView customMapView = rootView.findViewById(id);
            if (customMapView == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.item_bill_card_details_line;
            View itemBillCardDetailsLine = rootView.findViewById(id);
            if (itemBillCardDetailsLine == null) {
                break missingId;
            }

            id = R.id.item_bill_card_details_title;
            TextView itemBillCardDetailsTitle = rootView.findViewById(id);
            if (itemBillCardDetailsTitle == null) {
                break missingId;
            }

            id = R.id.item_bill_card_details_title_ll;
            LinearLayout itemBillCardDetailsTitleLl = rootView.findViewById(id);
            if (itemBillCardDetailsTitleLl == null) {
                break missingId;
            }

            id = R.id.item_bill_card_insi_time;
            TextView itemBillCardInsiTime = rootView.findViewById(id);
            if (itemBillCardInsiTime == null) {
                break missingId;
            }

            id = R.id.item_bill_card_integral_get;
            TextView itemBillCardIntegralGet = rootView.findViewById(id);
            if (itemBillCardIntegralGet == null) {
                break missingId;
            }

            id = R.id.item_bill_card_integral_icon;
            ImageView itemBillCardIntegralIcon = rootView.findViewById(id);
            if (itemBillCardIntegralIcon == null) {
                break missingId;
            }

            id = R.id.item_bill_card_integral_layout;
            LinearLayout itemBillCardIntegralLayout = rootView.findViewById(id);
            if (itemBillCardIntegralLayout == null) {
                break missingId;
            }

            id = R.id.item_bill_card_integral_num;
            TextView itemBillCardIntegralNum = rootView.findViewById(id);
            if (itemBillCardIntegralNum == null) {
                break missingId;
            }

            id = R.id.item_bill_card_pay_num;
            TextView itemBillCardPayNum = rootView.findViewById(id);
            if (itemBillCardPayNum == null) {
                break missingId;
            }

            id = R.id.item_bill_card_text_insi;
            TextView itemBillCardTextInsi = rootView.findViewById(id);
            if (itemBillCardTextInsi == null) {
                break missingId;
            }

            id = R.id.item_bill_card_titile_ex_posi;
            TextView itemBillCardTitileExPosi = rootView.findViewById(id);
            if (itemBillCardTitileExPosi == null) {
                break missingId;
            }

            id = R.id.item_bill_card_titile_ex_time;
            TextView itemBillCardTitileExTime = rootView.findViewById(id);
            if (itemBillCardTitileExTime == null) {
                break missingId;
            }

            id = R.id.item_pass_detail_btn;
            TextView itemPassDetailBtn = rootView.findViewById(id);
            if (itemPassDetailBtn == null) {
                break missingId;
            }

            id = R.id.map_bg_iv;
            RoundImageView mapBgIv = rootView.findViewById(id);
            if (mapBgIv == null) {
                break missingId;
            }

            id = R.id.toll_ll;
            LinearLayout tollLl = rootView.findViewById(id);
            if (tollLl == null) {
                break missingId;
            }

            id = R.id.whole_item_cl;
            ConstraintLayout wholeItemCl = rootView.findViewById(id);
            if (wholeItemCl == null) {
                break missingId;
            }

            // This line is reached only when all eighteen lookups returned non-null. The cast
            // happens after the searches, so a root of the wrong type that contains every ID
            // throws ClassCastException rather than the missing-view error.
            return new ItemBillCardDetailsBinding((ConstraintLayout) rootView, customMapView, guideLine,
                    itemBillCardDetailsLine, itemBillCardDetailsTitle, itemBillCardDetailsTitleLl,
                    itemBillCardInsiTime, itemBillCardIntegralGet, itemBillCardIntegralIcon,
                    itemBillCardIntegralLayout, itemBillCardIntegralNum, itemBillCardPayNum,
                    itemBillCardTextInsi, itemBillCardTitileExPosi, itemBillCardTitileExTime,
                    itemPassDetailBtn, mapBgIv, tollLl, wholeItemCl);
        }
        // getResourceName turns the numeric ID into its full name, in the form package:type/entry,
        // so the message is readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps the @NonNull promise on bind's return
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
