/*
 * Gives typed access to the named views of the car-info form, whose LinearLayout root is also
 * exposed as the activityMyCarInfoA field. Either inflate overload inflates the layout and hands
 * the root to bind. bind casts the root, then looks up the other 29 children by id one after
 * another, and builds the holder only when every lookup succeeds. The first missing id stops the
 * search and is reported by name in a NullPointerException, so later ids are not checked. Fields
 * are final and set once by the private constructor, which only bind calls.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMyCarInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind sets it from the same cast object as
   * activityMyCarInfoA.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field and rootView always refer
   * to the same view object.
   */
  @NonNull
  public final LinearLayout activityMyCarInfoA;

  @NonNull
  public final TextView carauthenAdd;

  @NonNull
  public final TextView carauthenCheckCityCarcode;

  @NonNull
  public final LinearLayout carauthenCjhLl;

  @NonNull
  public final EditText carauthenCjhNumber;

  @NonNull
  public final ImageView carauthenCjhQuestionIcon;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * carauthenFdjhView.
   */
  @NonNull
  public final View carauthenCjhView;

  @NonNull
  public final LinearLayout carauthenFdjhLl;

  @NonNull
  public final EditText carauthenFdjhNumber;

  @NonNull
  public final ImageView carauthenFdjhQuestionIcon;

  @NonNull
  public final View carauthenFdjhView;

  @NonNull
  public final EditText carauthenInputAllCarnubmer;

  @NonNull
  public final LinearLayout cartimeFdjhLl;

  @NonNull
  public final LinearLayout gainsborolayout;

  @NonNull
  public final LinearLayout kmLl;

  @NonNull
  public final LinearLayout llChoseCarType;

  @NonNull
  public final LinearLayout llUnitollCardInfoWithCar;

  @NonNull
  public final TextView myCarInfoCarName;

  /**
   * An EditText, so it holds user-editable text; any numeric value has to be parsed from that text
   * by the caller.
   */
  @NonNull
  public final EditText myCarInfoCarkm;

  @NonNull
  public final TextView myCarInfoCartime;

  /**
   * First of seven color text views, each its own field, constructor parameter, assignment and
   * lookup; adding or removing a color means changing every one of those places in the same order.
   */
  @NonNull
  public final TextView myCarInfoColorBlack;

  @NonNull
  public final TextView myCarInfoColorBlue;

  @NonNull
  public final TextView myCarInfoColorBlueWhite;

  @NonNull
  public final TextView myCarInfoColorGreen;

  @NonNull
  public final TextView myCarInfoColorWhilte;

  @NonNull
  public final TextView myCarInfoColorYellow;

  @NonNull
  public final TextView myCarInfoColorYellowGreen;

  @NonNull
  public final ImageView recognizeInformationIv;

  @NonNull
  public final TextView tvAddCarInfoBottomTips;

  @NonNull
  public final TextView tvChoseLicensePlateColor;

  /**
   * Takes the root plus 30 views and assigns each to the field of the same name. Many parameters
   * share a type, so the compiler cannot catch arguments passed out of order, and bind's argument
   * list must follow this parameter order exactly.
   */
  private ActivityMyCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMyCarInfoA, @NonNull TextView carauthenAdd,
      @NonNull TextView carauthenCheckCityCarcode, @NonNull LinearLayout carauthenCjhLl,
      @NonNull EditText carauthenCjhNumber, @NonNull ImageView carauthenCjhQuestionIcon,
      @NonNull View carauthenCjhView, @NonNull LinearLayout carauthenFdjhLl,
      @NonNull EditText carauthenFdjhNumber, @NonNull ImageView carauthenFdjhQuestionIcon,
      @NonNull View carauthenFdjhView, @NonNull EditText carauthenInputAllCarnubmer,
      @NonNull LinearLayout cartimeFdjhLl, @NonNull LinearLayout gainsborolayout,
      @NonNull LinearLayout kmLl, @NonNull LinearLayout llChoseCarType,
      @NonNull LinearLayout llUnitollCardInfoWithCar, @NonNull TextView myCarInfoCarName,
      @NonNull EditText myCarInfoCarkm, @NonNull TextView myCarInfoCartime,
      @NonNull TextView myCarInfoColorBlack, @NonNull TextView myCarInfoColorBlue,
      @NonNull TextView myCarInfoColorBlueWhite, @NonNull TextView myCarInfoColorGreen,
      @NonNull TextView myCarInfoColorWhilte, @NonNull TextView myCarInfoColorYellow,
      @NonNull TextView myCarInfoColorYellowGreen, @NonNull ImageView recognizeInformationIv,
      @NonNull TextView tvAddCarInfoBottomTips, @NonNull TextView tvChoseLicensePlateColor) {
    this.rootView = rootView;
    this.activityMyCarInfoA = activityMyCarInfoA;
    this.carauthenAdd = carauthenAdd;
    this.carauthenCheckCityCarcode = carauthenCheckCityCarcode;
    this.carauthenCjhLl = carauthenCjhLl;
    this.carauthenCjhNumber = carauthenCjhNumber;
    this.carauthenCjhQuestionIcon = carauthenCjhQuestionIcon;
    this.carauthenCjhView = carauthenCjhView;
    this.carauthenFdjhLl = carauthenFdjhLl;
    this.carauthenFdjhNumber = carauthenFdjhNumber;
    this.carauthenFdjhQuestionIcon = carauthenFdjhQuestionIcon;
    this.carauthenFdjhView = carauthenFdjhView;
    this.carauthenInputAllCarnubmer = carauthenInputAllCarnubmer;
    this.cartimeFdjhLl = cartimeFdjhLl;
    this.gainsborolayout = gainsborolayout;
    this.kmLl = kmLl;
    this.llChoseCarType = llChoseCarType;
    this.llUnitollCardInfoWithCar = llUnitollCardInfoWithCar;
    this.myCarInfoCarName = myCarInfoCarName;
    this.myCarInfoCarkm = myCarInfoCarkm;
    this.myCarInfoCartime = myCarInfoCartime;
    this.myCarInfoColorBlack = myCarInfoColorBlack;
    this.myCarInfoColorBlue = myCarInfoColorBlue;
    this.myCarInfoColorBlueWhite = myCarInfoColorBlueWhite;
    this.myCarInfoColorGreen = myCarInfoColorGreen;
    this.myCarInfoColorWhilte = myCarInfoColorWhilte;
    this.myCarInfoColorYellow = myCarInfoColorYellow;
    this.myCarInfoColorYellowGreen = myCarInfoColorYellowGreen;
    this.recognizeInformationIv = recognizeInformationIv;
    this.tvAddCarInfoBottomTips = tvAddCarInfoBottomTips;
    this.tvChoseLicensePlateColor = tvChoseLicensePlateColor;
  }

  /**
   * Returns the root as LinearLayout, the same object held in activityMyCarInfoA.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static ActivityMyCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root that bind expects
   * rather than the parent; a non-null parent only lends layout params. attachToParent true then
   * calls addView on parent, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityMyCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete holder or throws; there is no partly filled result, because the constructor
   * runs only after every lookup has returned a view.
   */
  @NonNull
  public static ActivityMyCarInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked, and the cast at the return cannot fail
      // afterwards.
      LinearLayout activityMyCarInfoA = (LinearLayout) rootView;

      // Each step assigns id before calling findViewById, which searches the root and its
      // descendants. On a null result the break skips the return, leaving id holding the id that
      // failed.
      id = R.id.carauthen_add;
      TextView carauthenAdd = rootView.findViewById(id);
      if (carauthenAdd == null) {
        break missingId;
      }

      id = R.id.carauthen_check_city_carcode;
      TextView carauthenCheckCityCarcode = rootView.findViewById(id);
      if (carauthenCheckCityCarcode == null) {
        break missingId;
      }

      id = R.id.carauthen_cjh_ll;
      LinearLayout carauthenCjhLl = rootView.findViewById(id);
      if (carauthenCjhLl == null) {
        break missingId;
      }

      id = R.id.carauthen_cjh_number;
      EditText carauthenCjhNumber = rootView.findViewById(id);
      if (carauthenCjhNumber == null) {
        break missingId;
      }

      id = R.id.carauthen_cjh_question_icon;
      ImageView carauthenCjhQuestionIcon = rootView.findViewById(id);
      if (carauthenCjhQuestionIcon == null) {
        break missingId;
      }

      id = R.id.carauthen_cjh_view;
      View carauthenCjhView = rootView.findViewById(id);
      if (carauthenCjhView == null) {
        break missingId;
      }

      id = R.id.carauthen_fdjh_ll;
      LinearLayout carauthenFdjhLl = rootView.findViewById(id);
      if (carauthenFdjhLl == null) {
        break missingId;
      }

      id = R.id.carauthen_fdjh_number;
      EditText carauthenFdjhNumber = rootView.findViewById(id);
      if (carauthenFdjhNumber == null) {
        break missingId;
      }

      id = R.id.carauthen_fdjh_question_icon;
      ImageView carauthenFdjhQuestionIcon = rootView.findViewById(id);
      if (carauthenFdjhQuestionIcon == null) {
        break missingId;
      }

      id = R.id.carauthen_fdjh_view;
      View carauthenFdjhView = rootView.findViewById(id);
      if (carauthenFdjhView == null) {
        break missingId;
      }

      id = R.id.carauthen_input_all_carnubmer;
      EditText carauthenInputAllCarnubmer = rootView.findViewById(id);
      if (carauthenInputAllCarnubmer == null) {
        break missingId;
      }

      id = R.id.cartime_fdjh_ll;
      LinearLayout cartimeFdjhLl = rootView.findViewById(id);
      if (cartimeFdjhLl == null) {
        break missingId;
      }

      id = R.id.gainsborolayout;
      LinearLayout gainsborolayout = rootView.findViewById(id);
      if (gainsborolayout == null) {
        break missingId;
      }

      id = R.id.km_ll;
      LinearLayout kmLl = rootView.findViewById(id);
      if (kmLl == null) {
        break missingId;
      }

      id = R.id.ll_chose_car_type;
      LinearLayout llChoseCarType = rootView.findViewById(id);
      if (llChoseCarType == null) {
        break missingId;
      }

      id = R.id.ll_unitoll_card_info_with_car;
      LinearLayout llUnitollCardInfoWithCar = rootView.findViewById(id);
      if (llUnitollCardInfoWithCar == null) {
        break missingId;
      }

      id = R.id.my_car_info_car_name;
      TextView myCarInfoCarName = rootView.findViewById(id);
      if (myCarInfoCarName == null) {
        break missingId;
      }

      id = R.id.my_car_info_carkm;
      EditText myCarInfoCarkm = rootView.findViewById(id);
      if (myCarInfoCarkm == null) {
        break missingId;
      }

      id = R.id.my_car_info_cartime;
      TextView myCarInfoCartime = rootView.findViewById(id);
      if (myCarInfoCartime == null) {
        break missingId;
      }

      // The color views are checked in field order. If the green and yellow views were both
      // absent, only my_car_info_color_green would be named, because the search stops at the first
      // null.
      id = R.id.my_car_info_color_black;
      TextView myCarInfoColorBlack = rootView.findViewById(id);
      if (myCarInfoColorBlack == null) {
        break missingId;
      }

      id = R.id.my_car_info_color_blue;
      TextView myCarInfoColorBlue = rootView.findViewById(id);
      if (myCarInfoColorBlue == null) {
        break missingId;
      }

      id = R.id.my_car_info_color_blue_white;
      TextView myCarInfoColorBlueWhite = rootView.findViewById(id);
      if (myCarInfoColorBlueWhite == null) {
        break missingId;
      }

      id = R.id.my_car_info_color_green;
      TextView myCarInfoColorGreen = rootView.findViewById(id);
      if (myCarInfoColorGreen == null) {
        break missingId;
      }

      id = R.id.my_car_info_color_whilte;
      TextView myCarInfoColorWhilte = rootView.findViewById(id);
      if (myCarInfoColorWhilte == null) {
        break missingId;
      }

      id = R.id.my_car_info_color_yellow;
      TextView myCarInfoColorYellow = rootView.findViewById(id);
      if (myCarInfoColorYellow == null) {
        break missingId;
      }

      id = R.id.my_car_info_color_yellow_green;
      TextView myCarInfoColorYellowGreen = rootView.findViewById(id);
      if (myCarInfoColorYellowGreen == null) {
        break missingId;
      }

      id = R.id.recognize_information_iv;
      ImageView recognizeInformationIv = rootView.findViewById(id);
      if (recognizeInformationIv == null) {
        break missingId;
      }

      id = R.id.tv_add_car_info_bottom_tips;
      TextView tvAddCarInfoBottomTips = rootView.findViewById(id);
      if (tvAddCarInfoBottomTips == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 29 ids resolved.
      id = R.id.tv_chose_license_plate_color;
      TextView tvChoseLicensePlateColor = rootView.findViewById(id);
      if (tvChoseLicensePlateColor == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root appears both as the first
      // argument and, through activityMyCarInfoA, as the second.
      return new ActivityMyCarInfoBinding((LinearLayout) rootView, activityMyCarInfoA, carauthenAdd,
          carauthenCheckCityCarcode, carauthenCjhLl, carauthenCjhNumber, carauthenCjhQuestionIcon,
          carauthenCjhView, carauthenFdjhLl, carauthenFdjhNumber, carauthenFdjhQuestionIcon,
          carauthenFdjhView, carauthenInputAllCarnubmer, cartimeFdjhLl, gainsborolayout, kmLl,
          llChoseCarType, llUnitollCardInfoWithCar, myCarInfoCarName, myCarInfoCarkm,
          myCarInfoCartime, myCarInfoColorBlack, myCarInfoColorBlue, myCarInfoColorBlueWhite,
          myCarInfoColorGreen, myCarInfoColorWhilte, myCarInfoColorYellow, myCarInfoColorYellowGreen,
          recognizeInformationIv, tvAddCarInfoBottomTips, tvChoseLicensePlateColor);
    }
    // Turns the numeric id into its package:type/entry name for the message; an id unknown to
    // these resources would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
