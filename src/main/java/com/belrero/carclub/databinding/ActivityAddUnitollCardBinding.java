/*
 * Inflates the activity_add_unitoll_card layout and holds typed references to its LinearLayout
 * root and twenty-four child views: TextViews, three EditTexts, an ImageView, four container
 * layouts and a plain View. inflate creates the tree and hands its root to bind. bind looks each
 * view up by id in a set order and stops at the first one missing. The private constructor runs
 * only when every lookup succeeds, so all public fields are non-null for the life of the holder.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityAddUnitollCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the children, it is not looked up by id; it is the view passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddUnitollCard;

  @NonNull
  public final TextView btnGetCertificationCode;

  @NonNull
  public final TextView choseLicensePlatePrefix;

  /**
   * One of three EditText fields. bind stores each as found and does not read or change its text.
   */
  @NonNull
  public final EditText etCarLicensePlateNum;

  @NonNull
  public final EditText etCertificationNum;

  @NonNull
  public final EditText etUnitollCardNum;

  @NonNull
  public final ImageView ivCarModelIcon;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llSmsCertification;

  @NonNull
  public final LinearLayout llWriteLicensePlateInfo;

  /**
   * Declared as a plain View, so any view class under page_fill_view satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View pageFillView;

  @NonNull
  public final RelativeLayout rlUnitollCardNum;

  @NonNull
  public final TextView textView;

  /**
   * tvColorBlack through tvColorYellowGreen are seven separate TextViews. bind requires every one,
   * so removing any of their ids from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvColorBlack;

  @NonNull
  public final TextView tvColorBlue;

  @NonNull
  public final TextView tvColorBlueWhite;

  @NonNull
  public final TextView tvColorGreen;

  @NonNull
  public final TextView tvColorWhite;

  @NonNull
  public final TextView tvColorYellow;

  @NonNull
  public final TextView tvColorYellowGreen;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvLicensePlateNumber;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView writePageTopTips;

  /**
   * Receives views already resolved and non-null. The argument order must match the call at the
   * end of bind: most arguments share the TextView type, so a swap would still compile but store
   * views in the wrong fields.
   */
  private ActivityAddUnitollCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddUnitollCard, @NonNull TextView btnGetCertificationCode,
      @NonNull TextView choseLicensePlatePrefix, @NonNull EditText etCarLicensePlateNum,
      @NonNull EditText etCertificationNum, @NonNull EditText etUnitollCardNum,
      @NonNull ImageView ivCarModelIcon, @NonNull LinearLayout llCarInfo,
      @NonNull LinearLayout llSmsCertification, @NonNull LinearLayout llWriteLicensePlateInfo,
      @NonNull View pageFillView, @NonNull RelativeLayout rlUnitollCardNum,
      @NonNull TextView textView, @NonNull TextView tvColorBlack, @NonNull TextView tvColorBlue,
      @NonNull TextView tvColorBlueWhite, @NonNull TextView tvColorGreen,
      @NonNull TextView tvColorWhite, @NonNull TextView tvColorYellow,
      @NonNull TextView tvColorYellowGreen, @NonNull TextView tvLicensePlateColor,
      @NonNull TextView tvLicensePlateNumber, @NonNull TextView tvPhoneNum,
      @NonNull TextView writePageTopTips) {
    this.rootView = rootView;
    this.btnAddUnitollCard = btnAddUnitollCard;
    this.btnGetCertificationCode = btnGetCertificationCode;
    this.choseLicensePlatePrefix = choseLicensePlatePrefix;
    this.etCarLicensePlateNum = etCarLicensePlateNum;
    this.etCertificationNum = etCertificationNum;
    this.etUnitollCardNum = etUnitollCardNum;
    this.ivCarModelIcon = ivCarModelIcon;
    this.llCarInfo = llCarInfo;
    this.llSmsCertification = llSmsCertification;
    this.llWriteLicensePlateInfo = llWriteLicensePlateInfo;
    this.pageFillView = pageFillView;
    this.rlUnitollCardNum = rlUnitollCardNum;
    this.textView = textView;
    this.tvColorBlack = tvColorBlack;
    this.tvColorBlue = tvColorBlue;
    this.tvColorBlueWhite = tvColorBlueWhite;
    this.tvColorGreen = tvColorGreen;
    this.tvColorWhite = tvColorWhite;
    this.tvColorYellow = tvColorYellow;
    this.tvColorYellowGreen = tvColorYellowGreen;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvLicensePlateNumber = tvLicensePlateNumber;
    this.tvPhoneNum = tvPhoneNum;
    this.writePageTopTips = writePageTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUnitollCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUnitollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the returned view
    // is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_unitoll_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUnitollCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // On any missing view, the labelled block is left with id still holding that view's id, and
    // the code after the block turns it into the error message.
    missingId: {
      id = R.id.btn_add_unitoll_card;
      // findViewById is generic, so the declared TextView type acts as a cast. A view of another
      // class under this id throws ClassCastException instead of taking the null branch.
      TextView btnAddUnitollCard = rootView.findViewById(id);
      if (btnAddUnitollCard == null) {
        break missingId;
      }

      id = R.id.btn_get_certification_code;
      TextView btnGetCertificationCode = rootView.findViewById(id);
      if (btnGetCertificationCode == null) {
        break missingId;
      }

      id = R.id.chose_license_plate_prefix;
      TextView choseLicensePlatePrefix = rootView.findViewById(id);
      if (choseLicensePlatePrefix == null) {
        break missingId;
      }

      id = R.id.et_car_license_plate_num;
      // The declared EditText type means a plain TextView under et_car_license_plate_num fails at
      // this assignment even though the id exists.
      EditText etCarLicensePlateNum = rootView.findViewById(id);
      if (etCarLicensePlateNum == null) {
        break missingId;
      }

      id = R.id.et_certification_num;
      EditText etCertificationNum = rootView.findViewById(id);
      if (etCertificationNum == null) {
        break missingId;
      }

      id = R.id.et_unitoll_card_num;
      EditText etUnitollCardNum = rootView.findViewById(id);
      if (etUnitollCardNum == null) {
        break missingId;
      }

      id = R.id.iv_car_model_icon;
      ImageView ivCarModelIcon = rootView.findViewById(id);
      if (ivCarModelIcon == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout llCarInfo = rootView.findViewById(id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_sms_certification;
      LinearLayout llSmsCertification = rootView.findViewById(id);
      if (llSmsCertification == null) {
        break missingId;
      }

      id = R.id.ll_write_license_plate_info;
      LinearLayout llWriteLicensePlateInfo = rootView.findViewById(id);
      if (llWriteLicensePlateInfo == null) {
        break missingId;
      }

      id = R.id.page_fill_view;
      // No type is narrowed here, so this check fails only when the id is absent from the tree.
      View pageFillView = rootView.findViewById(id);
      if (pageFillView == null) {
        break missingId;
      }

      id = R.id.rl_unitoll_card_num;
      // A RelativeLayout nested inside the LinearLayout root. findViewById searches all
      // descendants, not just direct children, and returns the first match for a repeated id.
      RelativeLayout rlUnitollCardNum = rootView.findViewById(id);
      if (rlUnitollCardNum == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_color_black;
      TextView tvColorBlack = rootView.findViewById(id);
      if (tvColorBlack == null) {
        break missingId;
      }

      id = R.id.tv_color_blue;
      TextView tvColorBlue = rootView.findViewById(id);
      if (tvColorBlue == null) {
        break missingId;
      }

      id = R.id.tv_color_blue_white;
      TextView tvColorBlueWhite = rootView.findViewById(id);
      if (tvColorBlueWhite == null) {
        break missingId;
      }

      id = R.id.tv_color_green;
      TextView tvColorGreen = rootView.findViewById(id);
      if (tvColorGreen == null) {
        break missingId;
      }

      id = R.id.tv_color_white;
      TextView tvColorWhite = rootView.findViewById(id);
      if (tvColorWhite == null) {
        break missingId;
      }

      id = R.id.tv_color_yellow;
      TextView tvColorYellow = rootView.findViewById(id);
      if (tvColorYellow == null) {
        break missingId;
      }

      id = R.id.tv_color_yellow_green;
      TextView tvColorYellowGreen = rootView.findViewById(id);
      if (tvColorYellowGreen == null) {
        break missingId;
      }

      id = R.id.tv_license_plate_color;
      TextView tvLicensePlateColor = rootView.findViewById(id);
      if (tvLicensePlateColor == null) {
        break missingId;
      }

      id = R.id.tv_license_plate_number;
      TextView tvLicensePlateNumber = rootView.findViewById(id);
      if (tvLicensePlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.write_page_top_tips;
      TextView writePageTopTips = rootView.findViewById(id);
      if (writePageTopTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed. A root of
      // another type clears all the id checks and then throws ClassCastException.
      return new ActivityAddUnitollCardBinding((LinearLayout) rootView, btnAddUnitollCard,
          btnGetCertificationCode, choseLicensePlatePrefix, etCarLicensePlateNum, etCertificationNum,
          etUnitollCardNum, ivCarModelIcon, llCarInfo, llSmsCertification, llWriteLicensePlateInfo,
          pageFillView, rlUnitollCardNum, textView, tvColorBlack, tvColorBlue, tvColorBlueWhite,
          tvColorGreen, tvColorWhite, tvColorYellow, tvColorYellowGreen, tvLicensePlateColor,
          tvLicensePlateNumber, tvPhoneNum, writePageTopTips);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws rather than returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
