/*
 * Binds the form screen for opening a card: text fields, two radio groups with four radio buttons,
 * a checkbox, a submit button, a LinearLayout and a plain View, all under a ScrollView root.
 * inflate creates the tree without attaching it, attaches it to a parent only if asked, and hands
 * the new root to bind. bind looks up seventeen ids in a fixed order and casts the root to
 * ScrollView. It returns the binding only if every lookup succeeds; otherwise it throws naming the
 * first id that failed.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentOpenCardOneBinding implements ViewBinding {
  /**
   * Typed as ScrollView; bind casts the given root to that type, so getRoot can return it without
   * a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final Button fragmentOpenCardOneSubmitBtn;

  @NonNull
  public final RadioButton opencarRadioButton01;

  @NonNull
  public final RadioButton opencarRadioButton02;

  @NonNull
  public final RadioButton opencarRadioButtonBule;

  @NonNull
  public final RadioButton opencarRadioButtonYellow;

  @NonNull
  public final RadioGroup opencarRadioGroup;

  @NonNull
  public final RadioGroup opencarRadioGroupCarType;

  @NonNull
  public final LinearLayout opencarTure;

  @NonNull
  public final EditText opencardCarNum;

  @NonNull
  public final EditText opencardFadongji;

  @NonNull
  public final EditText opencardFapiaotou;

  @NonNull
  public final EditText opencardName;

  @NonNull
  public final EditText opencardShenfenid;

  @NonNull
  public final EditText opencardShibiema;

  @NonNull
  public final EditText opencardXinghao;

  /**
   * Declared as a plain View, so any view type carrying the taitou_xian id meets the lookup.
   */
  @NonNull
  public final View taitouXian;

  /**
   * All eighteen references are stored as given; no view is checked or changed here, since bind
   * has already ensured none is null.
   */
  private FragmentOpenCardOneBinding(@NonNull ScrollView rootView, @NonNull CheckBox cb,
      @NonNull Button fragmentOpenCardOneSubmitBtn, @NonNull RadioButton opencarRadioButton01,
      @NonNull RadioButton opencarRadioButton02, @NonNull RadioButton opencarRadioButtonBule,
      @NonNull RadioButton opencarRadioButtonYellow, @NonNull RadioGroup opencarRadioGroup,
      @NonNull RadioGroup opencarRadioGroupCarType, @NonNull LinearLayout opencarTure,
      @NonNull EditText opencardCarNum, @NonNull EditText opencardFadongji,
      @NonNull EditText opencardFapiaotou, @NonNull EditText opencardName,
      @NonNull EditText opencardShenfenid, @NonNull EditText opencardShibiema,
      @NonNull EditText opencardXinghao, @NonNull View taitouXian) {
    this.rootView = rootView;
    this.cb = cb;
    this.fragmentOpenCardOneSubmitBtn = fragmentOpenCardOneSubmitBtn;
    this.opencarRadioButton01 = opencarRadioButton01;
    this.opencarRadioButton02 = opencarRadioButton02;
    this.opencarRadioButtonBule = opencarRadioButtonBule;
    this.opencarRadioButtonYellow = opencarRadioButtonYellow;
    this.opencarRadioGroup = opencarRadioGroup;
    this.opencarRadioGroupCarType = opencarRadioGroupCarType;
    this.opencarTure = opencarTure;
    this.opencardCarNum = opencardCarNum;
    this.opencardFadongji = opencardFadongji;
    this.opencardFapiaotou = opencardFapiaotou;
    this.opencardName = opencardName;
    this.opencardShenfenid = opencardShenfenid;
    this.opencardShibiema = opencardShibiema;
    this.opencardXinghao = opencardXinghao;
    this.taitouXian = taitouXian;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. The root is left detached and gets no
   * container-derived layout params.
   */
  @NonNull
  public static FragmentOpenCardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; parent, when non-null, only supplies layout
    // params at this step.
    View root = inflater.inflate(R.layout.fragment_open_card_one, parent, false);
    // attachToParent true with a null parent fails at addView, so that combination needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView at the top of this layout, or a view of that type containing
   * all seventeen ids. findViewById also matches rootView itself.
   */
  @NonNull
  public static FragmentOpenCardOneBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, from cb through taitou_xian. The first null breaks out with id
    // still holding that view's id, and later ids are not searched. Example: if opencard_name is
    // missing, the exception names opencard_name, even if opencard_shenfenid, opencard_shibiema,
    // opencard_xinghao and taitou_xian are also absent.
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.fragment_open_card_one_submit_btn;
      Button fragmentOpenCardOneSubmitBtn = rootView.findViewById(id);
      if (fragmentOpenCardOneSubmitBtn == null) {
        break missingId;
      }

      id = R.id.opencar_radioButton01;
      RadioButton opencarRadioButton01 = rootView.findViewById(id);
      if (opencarRadioButton01 == null) {
        break missingId;
      }

      id = R.id.opencar_radioButton02;
      RadioButton opencarRadioButton02 = rootView.findViewById(id);
      if (opencarRadioButton02 == null) {
        break missingId;
      }

      id = R.id.opencar_radioButton_bule;
      RadioButton opencarRadioButtonBule = rootView.findViewById(id);
      if (opencarRadioButtonBule == null) {
        break missingId;
      }

      id = R.id.opencar_radioButton_yellow;
      RadioButton opencarRadioButtonYellow = rootView.findViewById(id);
      if (opencarRadioButtonYellow == null) {
        break missingId;
      }

      id = R.id.opencar_radioGroup;
      RadioGroup opencarRadioGroup = rootView.findViewById(id);
      if (opencarRadioGroup == null) {
        break missingId;
      }

      id = R.id.opencar_radioGroup_car_type;
      RadioGroup opencarRadioGroupCarType = rootView.findViewById(id);
      if (opencarRadioGroupCarType == null) {
        break missingId;
      }

      id = R.id.opencar_ture;
      LinearLayout opencarTure = rootView.findViewById(id);
      if (opencarTure == null) {
        break missingId;
      }

      id = R.id.opencard_car_num;
      EditText opencardCarNum = rootView.findViewById(id);
      if (opencardCarNum == null) {
        break missingId;
      }

      id = R.id.opencard_fadongji;
      EditText opencardFadongji = rootView.findViewById(id);
      if (opencardFadongji == null) {
        break missingId;
      }

      id = R.id.opencard_fapiaotou;
      EditText opencardFapiaotou = rootView.findViewById(id);
      if (opencardFapiaotou == null) {
        break missingId;
      }

      id = R.id.opencard_name;
      EditText opencardName = rootView.findViewById(id);
      if (opencardName == null) {
        break missingId;
      }

      id = R.id.opencard_shenfenid;
      EditText opencardShenfenid = rootView.findViewById(id);
      if (opencardShenfenid == null) {
        break missingId;
      }

      id = R.id.opencard_shibiema;
      EditText opencardShibiema = rootView.findViewById(id);
      if (opencardShibiema == null) {
        break missingId;
      }

      id = R.id.opencard_xinghao;
      EditText opencardXinghao = rootView.findViewById(id);
      if (opencardXinghao == null) {
        break missingId;
      }

      // Any view type passes this check, so only the id's presence is required here.
      id = R.id.taitou_xian;
      View taitouXian = rootView.findViewById(id);
      if (taitouXian == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds; a root that is not a ScrollView raises
      // ClassCastException, not the missing-view error. Many parameters share a type, such as the
      // seven EditTexts and four RadioButtons, so their order must track the constructor's
      // exactly.
      return new FragmentOpenCardOneBinding((ScrollView) rootView, cb, fragmentOpenCardOneSubmitBtn,
          opencarRadioButton01, opencarRadioButton02, opencarRadioButtonBule,
          opencarRadioButtonYellow, opencarRadioGroup, opencarRadioGroupCarType, opencarTure,
          opencardCarNum, opencardFadongji, opencardFapiaotou, opencardName, opencardShenfenid,
          opencardShibiema, opencardXinghao, taitouXian);
    }
    // Resolves the stored id to its resource name for the message. This runs only after one of the
    // seventeen checks broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
