/*
 * Holds typed references to the views of the activity_profile layout under a RelativeLayout root,
 * with ids grouped by the prefixes message_, profile_ and twinkle_ plus the scroll view and
 * left_img_btn. Callers get an instance from inflate, which inflates the layout and hands its root
 * to bind, or from bind directly on a view that is already inflated. bind walks the ids in a fixed
 * order and stops at the first one findViewById cannot find, throwing NullPointerException with
 * that id's resource name. Otherwise it passes every view to the private constructor, so each
 * public field of a returned instance is non-null and never reassigned.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.ObservableScrollView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as R.id.left_img_btn. Like every field here, its declared type is the cast applied
   * when bind assigns the findViewById result, so the layout must declare a view of this type or a
   * subclass under that id, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView leftImgBtn;

  @NonNull
  public final TextView messageCar;

  @NonNull
  public final ImageView messageCarIv;

  /**
   * The message_ ids for car, card, mileage and obu each come as a TextView, an ImageView and a
   * LinearLayout. km has only a TextView and a LinearLayout, so there is no messageKmIv.
   */
  @NonNull
  public final LinearLayout messageCarLl;

  @NonNull
  public final TextView messageCard;

  @NonNull
  public final ImageView messageCardIv;

  @NonNull
  public final LinearLayout messageCardLl;

  @NonNull
  public final TextView messageKm;

  @NonNull
  public final LinearLayout messageKmLl;

  @NonNull
  public final TextView messageMileage;

  @NonNull
  public final ImageView messageMileageIv;

  @NonNull
  public final LinearLayout messageMileageLl;

  @NonNull
  public final TextView messageObu;

  @NonNull
  public final ImageView messageObuIv;

  @NonNull
  public final LinearLayout messageObuLl;

  @NonNull
  public final ImageView profileCarAddIcon;

  @NonNull
  public final LinearLayout profileCarAddLl;

  /**
   * RoundedCornerImageView is a project widget, so the layout must declare that class or a
   * subclass under profile_car_brand_icon, not a plain ImageView.
   */
  @NonNull
  public final RoundedCornerImageView profileCarBrandIcon;

  /**
   * Unlike the other _info_ll views, profile_car_info_ll is bound as a RelativeLayout, so
   * switching it to a LinearLayout in the layout needs this type changed as well.
   */
  @NonNull
  public final RelativeLayout profileCarInfoLl;

  @NonNull
  public final TextView profileCarKm;

  @NonNull
  public final TextView profileCarManager;

  @NonNull
  public final TextView profileCarModel;

  @NonNull
  public final TextView profileCarPlatenum;

  @NonNull
  public final TextView profileCarTime;

  @NonNull
  public final ImageView profileCardAddIcon;

  @NonNull
  public final LinearLayout profileCardAddLl;

  @NonNull
  public final RoundedCornerImageView profileCardIcon;

  @NonNull
  public final LinearLayout profileCardInfoLl;

  @NonNull
  public final TextView profileCardName;

  @NonNull
  public final TextView profileCardNo;

  @NonNull
  public final RoundedCornerImageView profileImageOBU;

  @NonNull
  public final ImageView profileImageObu;

  @NonNull
  public final LinearLayout profileObuInfoLl;

  @NonNull
  public final TextView profileObuNo;

  @NonNull
  public final TextView profileObuNodataTv;

  @NonNull
  public final RoundedCornerImageView profileUserIcon;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final TextView profileUserPhone;

  /**
   * Typed as the project's ObservableScrollView rather than a platform scroll view, so the layout
   * must use that class under scrollview_ll.
   */
  @NonNull
  public final ObservableScrollView scrollviewLl;

  /**
   * The four twinkle_ ImageViews share their suffixes with the message_ ids. Like every other view
   * here they are required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView twinkleCar;

  @NonNull
  public final ImageView twinkleCard;

  @NonNull
  public final ImageView twinkleMileage;

  @NonNull
  public final ImageView twinkleObu;

  /**
   * Only bind calls this, after checking each argument for null, and it stores them unchanged.
   * Parameter order must match the argument list in bind: many neighbouring parameters share a
   * type, so a swap would still compile but bind views to the wrong fields.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImgBtn,
      @NonNull TextView messageCar, @NonNull ImageView messageCarIv,
      @NonNull LinearLayout messageCarLl, @NonNull TextView messageCard,
      @NonNull ImageView messageCardIv, @NonNull LinearLayout messageCardLl,
      @NonNull TextView messageKm, @NonNull LinearLayout messageKmLl,
      @NonNull TextView messageMileage, @NonNull ImageView messageMileageIv,
      @NonNull LinearLayout messageMileageLl, @NonNull TextView messageObu,
      @NonNull ImageView messageObuIv, @NonNull LinearLayout messageObuLl,
      @NonNull ImageView profileCarAddIcon, @NonNull LinearLayout profileCarAddLl,
      @NonNull RoundedCornerImageView profileCarBrandIcon,
      @NonNull RelativeLayout profileCarInfoLl, @NonNull TextView profileCarKm,
      @NonNull TextView profileCarManager, @NonNull TextView profileCarModel,
      @NonNull TextView profileCarPlatenum, @NonNull TextView profileCarTime,
      @NonNull ImageView profileCardAddIcon, @NonNull LinearLayout profileCardAddLl,
      @NonNull RoundedCornerImageView profileCardIcon, @NonNull LinearLayout profileCardInfoLl,
      @NonNull TextView profileCardName, @NonNull TextView profileCardNo,
      @NonNull RoundedCornerImageView profileImageOBU, @NonNull ImageView profileImageObu,
      @NonNull LinearLayout profileObuInfoLl, @NonNull TextView profileObuNo,
      @NonNull TextView profileObuNodataTv, @NonNull RoundedCornerImageView profileUserIcon,
      @NonNull TextView profileUserName, @NonNull TextView profileUserPhone,
      @NonNull ObservableScrollView scrollviewLl, @NonNull ImageView twinkleCar,
      @NonNull ImageView twinkleCard, @NonNull ImageView twinkleMileage,
      @NonNull ImageView twinkleObu) {
    this.rootView = rootView;
    this.leftImgBtn = leftImgBtn;
    this.messageCar = messageCar;
    this.messageCarIv = messageCarIv;
    this.messageCarLl = messageCarLl;
    this.messageCard = messageCard;
    this.messageCardIv = messageCardIv;
    this.messageCardLl = messageCardLl;
    this.messageKm = messageKm;
    this.messageKmLl = messageKmLl;
    this.messageMileage = messageMileage;
    this.messageMileageIv = messageMileageIv;
    this.messageMileageLl = messageMileageLl;
    this.messageObu = messageObu;
    this.messageObuIv = messageObuIv;
    this.messageObuLl = messageObuLl;
    this.profileCarAddIcon = profileCarAddIcon;
    this.profileCarAddLl = profileCarAddLl;
    this.profileCarBrandIcon = profileCarBrandIcon;
    this.profileCarInfoLl = profileCarInfoLl;
    this.profileCarKm = profileCarKm;
    this.profileCarManager = profileCarManager;
    this.profileCarModel = profileCarModel;
    this.profileCarPlatenum = profileCarPlatenum;
    this.profileCarTime = profileCarTime;
    this.profileCardAddIcon = profileCardAddIcon;
    this.profileCardAddLl = profileCardAddLl;
    this.profileCardIcon = profileCardIcon;
    this.profileCardInfoLl = profileCardInfoLl;
    this.profileCardName = profileCardName;
    this.profileCardNo = profileCardNo;
    this.profileImageOBU = profileImageOBU;
    this.profileImageObu = profileImageObu;
    this.profileObuInfoLl = profileObuInfoLl;
    this.profileObuNo = profileObuNo;
    this.profileObuNodataTv = profileObuNodataTv;
    this.profileUserIcon = profileUserIcon;
    this.profileUserName = profileUserName;
    this.profileUserPhone = profileUserPhone;
    this.scrollviewLl = scrollviewLl;
    this.twinkleCar = twinkleCar;
    this.twinkleCard = twinkleCard;
    this.twinkleMileage = twinkleMileage;
    this.twinkleObu = twinkleObu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, which for inflate is the view just inflated.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the inflater uses it only for the root's layout
    // params. The addView below does the attaching, and attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets each failed check leave with id still holding the id just tried.
    // Because the success path returns inside the block, falling out of it always leads to the
    // throw.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing the message
      // names the earliest. For example, with both message_card and twinkle_obu absent, id is
      // R.id.message_card at the break and twinkle_obu is never tried.
      id = R.id.left_img_btn;
      ImageView leftImgBtn = rootView.findViewById(id);
      if (leftImgBtn == null) {
        break missingId;
      }

      id = R.id.message_car;
      TextView messageCar = rootView.findViewById(id);
      if (messageCar == null) {
        break missingId;
      }

      id = R.id.message_car_iv;
      ImageView messageCarIv = rootView.findViewById(id);
      if (messageCarIv == null) {
        break missingId;
      }

      id = R.id.message_car_ll;
      LinearLayout messageCarLl = rootView.findViewById(id);
      if (messageCarLl == null) {
        break missingId;
      }

      id = R.id.message_card;
      TextView messageCard = rootView.findViewById(id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.message_card_iv;
      ImageView messageCardIv = rootView.findViewById(id);
      if (messageCardIv == null) {
        break missingId;
      }

      id = R.id.message_card_ll;
      LinearLayout messageCardLl = rootView.findViewById(id);
      if (messageCardLl == null) {
        break missingId;
      }

      id = R.id.message_km;
      TextView messageKm = rootView.findViewById(id);
      if (messageKm == null) {
        break missingId;
      }

      id = R.id.message_km_ll;
      LinearLayout messageKmLl = rootView.findViewById(id);
      if (messageKmLl == null) {
        break missingId;
      }

      id = R.id.message_mileage;
      TextView messageMileage = rootView.findViewById(id);
      if (messageMileage == null) {
        break missingId;
      }

      id = R.id.message_mileage_iv;
      ImageView messageMileageIv = rootView.findViewById(id);
      if (messageMileageIv == null) {
        break missingId;
      }

      id = R.id.message_mileage_ll;
      LinearLayout messageMileageLl = rootView.findViewById(id);
      if (messageMileageLl == null) {
        break missingId;
      }

      id = R.id.message_obu;
      TextView messageObu = rootView.findViewById(id);
      if (messageObu == null) {
        break missingId;
      }

      id = R.id.message_obu_iv;
      ImageView messageObuIv = rootView.findViewById(id);
      if (messageObuIv == null) {
        break missingId;
      }

      id = R.id.message_obu_ll;
      LinearLayout messageObuLl = rootView.findViewById(id);
      if (messageObuLl == null) {
        break missingId;
      }

      id = R.id.profile_car_add_icon;
      ImageView profileCarAddIcon = rootView.findViewById(id);
      if (profileCarAddIcon == null) {
        break missingId;
      }

      id = R.id.profile_car_add_ll;
      LinearLayout profileCarAddLl = rootView.findViewById(id);
      if (profileCarAddLl == null) {
        break missingId;
      }

      id = R.id.profile_car_brand_icon;
      RoundedCornerImageView profileCarBrandIcon = rootView.findViewById(id);
      if (profileCarBrandIcon == null) {
        break missingId;
      }

      id = R.id.profile_car_info_ll;
      RelativeLayout profileCarInfoLl = rootView.findViewById(id);
      if (profileCarInfoLl == null) {
        break missingId;
      }

      id = R.id.profile_car_km;
      TextView profileCarKm = rootView.findViewById(id);
      if (profileCarKm == null) {
        break missingId;
      }

      id = R.id.profile_car_manager;
      TextView profileCarManager = rootView.findViewById(id);
      if (profileCarManager == null) {
        break missingId;
      }

      id = R.id.profile_car_model;
      TextView profileCarModel = rootView.findViewById(id);
      if (profileCarModel == null) {
        break missingId;
      }

      id = R.id.profile_car_platenum;
      TextView profileCarPlatenum = rootView.findViewById(id);
      if (profileCarPlatenum == null) {
        break missingId;
      }

      id = R.id.profile_car_time;
      TextView profileCarTime = rootView.findViewById(id);
      if (profileCarTime == null) {
        break missingId;
      }

      id = R.id.profile_card_add_icon;
      ImageView profileCardAddIcon = rootView.findViewById(id);
      if (profileCardAddIcon == null) {
        break missingId;
      }

      id = R.id.profile_card_add_ll;
      LinearLayout profileCardAddLl = rootView.findViewById(id);
      if (profileCardAddLl == null) {
        break missingId;
      }

      id = R.id.profile_card_icon;
      RoundedCornerImageView profileCardIcon = rootView.findViewById(id);
      if (profileCardIcon == null) {
        break missingId;
      }

      id = R.id.profile_card_info_ll;
      LinearLayout profileCardInfoLl = rootView.findViewById(id);
      if (profileCardInfoLl == null) {
        break missingId;
      }

      id = R.id.profile_card_name;
      TextView profileCardName = rootView.findViewById(id);
      if (profileCardName == null) {
        break missingId;
      }

      id = R.id.profile_card_no;
      TextView profileCardNo = rootView.findViewById(id);
      if (profileCardNo == null) {
        break missingId;
      }

      // profile_image_OBU and the next id, profile_image_obu, are two separate ids that differ
      // only in case and declared type. Resource names are case-sensitive, so both must exist in
      // the layout, and each binds to its own view.
      id = R.id.profile_image_OBU;
      RoundedCornerImageView profileImageOBU = rootView.findViewById(id);
      if (profileImageOBU == null) {
        break missingId;
      }

      id = R.id.profile_image_obu;
      ImageView profileImageObu = rootView.findViewById(id);
      if (profileImageObu == null) {
        break missingId;
      }

      id = R.id.profile_obu_info_ll;
      LinearLayout profileObuInfoLl = rootView.findViewById(id);
      if (profileObuInfoLl == null) {
        break missingId;
      }

      id = R.id.profile_obu_no;
      TextView profileObuNo = rootView.findViewById(id);
      if (profileObuNo == null) {
        break missingId;
      }

      id = R.id.profile_obu_nodata_tv;
      TextView profileObuNodataTv = rootView.findViewById(id);
      if (profileObuNodataTv == null) {
        break missingId;
      }

      id = R.id.profile_user_icon;
      RoundedCornerImageView profileUserIcon = rootView.findViewById(id);
      if (profileUserIcon == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      TextView profileUserName = rootView.findViewById(id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.profile_user_phone;
      TextView profileUserPhone = rootView.findViewById(id);
      if (profileUserPhone == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so views nested inside
      // scrollview_ll are still found from the root.
      id = R.id.scrollview_ll;
      ObservableScrollView scrollviewLl = rootView.findViewById(id);
      if (scrollviewLl == null) {
        break missingId;
      }

      id = R.id.twinkle_car;
      ImageView twinkleCar = rootView.findViewById(id);
      if (twinkleCar == null) {
        break missingId;
      }

      id = R.id.twinkle_card;
      ImageView twinkleCard = rootView.findViewById(id);
      if (twinkleCard == null) {
        break missingId;
      }

      id = R.id.twinkle_mileage;
      ImageView twinkleMileage = rootView.findViewById(id);
      if (twinkleMileage == null) {
        break missingId;
      }

      id = R.id.twinkle_obu;
      ImageView twinkleObu = rootView.findViewById(id);
      if (twinkleObu == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a root of another
      // type passes all the null checks and then throws ClassCastException here.
      return new ActivityProfileBinding((RelativeLayout) rootView, leftImgBtn, messageCar,
          messageCarIv, messageCarLl, messageCard, messageCardIv, messageCardLl, messageKm,
          messageKmLl, messageMileage, messageMileageIv, messageMileageLl, messageObu, messageObuIv,
          messageObuLl, profileCarAddIcon, profileCarAddLl, profileCarBrandIcon, profileCarInfoLl,
          profileCarKm, profileCarManager, profileCarModel, profileCarPlatenum, profileCarTime,
          profileCardAddIcon, profileCardAddLl, profileCardIcon, profileCardInfoLl, profileCardName,
          profileCardNo, profileImageOBU, profileImageObu, profileObuInfoLl, profileObuNo,
          profileObuNodataTv, profileUserIcon, profileUserName, profileUserPhone, scrollviewLl,
          twinkleCar, twinkleCard, twinkleMileage, twinkleObu);
    }
    // getResourceName turns the stored int back into its package:type/entry name, so the message
    // shows which id was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract of bind and of
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
