/*
 * Binds the views of the tab_actionbar layout, a LinearLayout root holding eighteen id-tagged
 * children, to typed final fields so callers reach them without repeated lookups. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each child by id in a fixed order and passes them
 * all to the private constructor. If any id is not found, bind stops at the first miss and throws
 * a NullPointerException naming that id's resource, so a binding object only exists with every
 * field set.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class TabActionbarBinding implements ViewBinding {
  /**
   * The layout root itself. bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabActiobarCity;

  @NonNull
  public final LinearLayout tabActiobarClose;

  @NonNull
  public final LinearLayout tabActiobarLeft;

  @NonNull
  public final TextView tabActiobarLeftTexttrue;

  @NonNull
  public final ImageView tabActiobarLeftimage;

  @NonNull
  public final RelativeLayout tabActiobarLl;

  @NonNull
  public final ImageView tabActiobarMap;

  @NonNull
  public final ImageView tabActiobarRight;

  /**
   * Typed as CheckBox, so it carries a checked state in addition to its text, unlike the TextView
   * fields beside it.
   */
  @NonNull
  public final CheckBox tabActiobarRightText;

  @NonNull
  public final TextView tabActiobarRightTexttrue;

  @NonNull
  public final TextView tabActiobarTitle;

  @NonNull
  public final ImageView tabActionbarRightIv;

  @NonNull
  public final ImageView tabActionbarRightIvTwo;

  @NonNull
  public final LinearLayout tabActionbarRightLl;

  @NonNull
  public final LinearLayout tabActionbarRightLlSecond;

  @NonNull
  public final RelativeLayout tabActionbarRl;

  @NonNull
  public final ImageView tabImageClose;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabLinear;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores the references.
   */
  private TabActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabActiobarCity,
      @NonNull LinearLayout tabActiobarClose, @NonNull LinearLayout tabActiobarLeft,
      @NonNull TextView tabActiobarLeftTexttrue, @NonNull ImageView tabActiobarLeftimage,
      @NonNull RelativeLayout tabActiobarLl, @NonNull ImageView tabActiobarMap,
      @NonNull ImageView tabActiobarRight, @NonNull CheckBox tabActiobarRightText,
      @NonNull TextView tabActiobarRightTexttrue, @NonNull TextView tabActiobarTitle,
      @NonNull ImageView tabActionbarRightIv, @NonNull ImageView tabActionbarRightIvTwo,
      @NonNull LinearLayout tabActionbarRightLl, @NonNull LinearLayout tabActionbarRightLlSecond,
      @NonNull RelativeLayout tabActionbarRl, @NonNull ImageView tabImageClose,
      @NonNull View tabLinear) {
    this.rootView = rootView;
    this.tabActiobarCity = tabActiobarCity;
    this.tabActiobarClose = tabActiobarClose;
    this.tabActiobarLeft = tabActiobarLeft;
    this.tabActiobarLeftTexttrue = tabActiobarLeftTexttrue;
    this.tabActiobarLeftimage = tabActiobarLeftimage;
    this.tabActiobarLl = tabActiobarLl;
    this.tabActiobarMap = tabActiobarMap;
    this.tabActiobarRight = tabActiobarRight;
    this.tabActiobarRightText = tabActiobarRightText;
    this.tabActiobarRightTexttrue = tabActiobarRightTexttrue;
    this.tabActiobarTitle = tabActiobarTitle;
    this.tabActionbarRightIv = tabActionbarRightIv;
    this.tabActionbarRightIvTwo = tabActionbarRightIvTwo;
    this.tabActionbarRightLl = tabActionbarRightLl;
    this.tabActionbarRightLlSecond = tabActionbarRightLlSecond;
    this.tabActionbarRl = tabActionbarRl;
    this.tabImageClose = tabImageClose;
    this.tabLinear = tabLinear;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout, which narrows the
   * ViewBinding return type for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere. To show it, callers add getRoot() to a hierarchy themselves.
   */
  @NonNull
  public static TabActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params match the parent's type, but always passes
   * false to the inflater. This keeps inflate returning the layout's own root rather than parent,
   * which is what bind must receive; the root is then attached by hand. When attachToParent is
   * true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static TabActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants, in the
   * declared order. id always holds the id of the lookup in progress, so after a break it names
   * the first view that came back null. For example, if tab_actiobar_map is absent, the six
   * earlier lookups succeed, id is left at R.id.tab_actiobar_map, and the exception message ends
   * with that id's resource name.
   */
  @NonNull
  public static TabActionbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tab_actiobar_city;
      ImageView tabActiobarCity = rootView.findViewById(id);
      if (tabActiobarCity == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_close;
      LinearLayout tabActiobarClose = rootView.findViewById(id);
      if (tabActiobarClose == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_left;
      LinearLayout tabActiobarLeft = rootView.findViewById(id);
      if (tabActiobarLeft == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_left_texttrue;
      TextView tabActiobarLeftTexttrue = rootView.findViewById(id);
      if (tabActiobarLeftTexttrue == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_leftimage;
      ImageView tabActiobarLeftimage = rootView.findViewById(id);
      if (tabActiobarLeftimage == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_ll;
      RelativeLayout tabActiobarLl = rootView.findViewById(id);
      if (tabActiobarLl == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_map;
      ImageView tabActiobarMap = rootView.findViewById(id);
      if (tabActiobarMap == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_right;
      ImageView tabActiobarRight = rootView.findViewById(id);
      if (tabActiobarRight == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_right_text;
      CheckBox tabActiobarRightText = rootView.findViewById(id);
      if (tabActiobarRightText == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_right_texttrue;
      TextView tabActiobarRightTexttrue = rootView.findViewById(id);
      if (tabActiobarRightTexttrue == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_title;
      TextView tabActiobarTitle = rootView.findViewById(id);
      if (tabActiobarTitle == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_iv;
      ImageView tabActionbarRightIv = rootView.findViewById(id);
      if (tabActionbarRightIv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_iv_two;
      ImageView tabActionbarRightIvTwo = rootView.findViewById(id);
      if (tabActionbarRightIvTwo == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_ll;
      LinearLayout tabActionbarRightLl = rootView.findViewById(id);
      if (tabActionbarRightLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_ll_second;
      LinearLayout tabActionbarRightLlSecond = rootView.findViewById(id);
      if (tabActionbarRightLlSecond == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_rl;
      RelativeLayout tabActionbarRl = rootView.findViewById(id);
      if (tabActionbarRl == null) {
        break missingId;
      }

      id = R.id.tab_image_close;
      ImageView tabImageClose = rootView.findViewById(id);
      if (tabImageClose == null) {
        break missingId;
      }

      id = R.id.tab_linear;
      View tabLinear = rootView.findViewById(id);
      if (tabLinear == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new TabActionbarBinding((LinearLayout) rootView, tabActiobarCity, tabActiobarClose,
          tabActiobarLeft, tabActiobarLeftTexttrue, tabActiobarLeftimage, tabActiobarLl,
          tabActiobarMap, tabActiobarRight, tabActiobarRightText, tabActiobarRightTexttrue,
          tabActiobarTitle, tabActionbarRightIv, tabActionbarRightIvTwo, tabActionbarRightLl,
          tabActionbarRightLlSecond, tabActionbarRl, tabImageClose, tabLinear);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message is
    // readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
