/*
 * Holds typed references to the header layout's banner and its four icon entries, each built from
 * a RoundedCornerImageView, a TextView and a LinearLayout. inflate builds the view tree from
 * R.layout.header_msg_sub_list and hands its root to bind. bind looks up all fourteen child views
 * by ID and either returns a binding holding them or throws, naming the first ID it could not
 * find. The root must be a ConstraintLayout, since bind casts it after the lookups. Callers read
 * the public final fields, which are set once in the constructor and never reassigned.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.homepage.widget.HPBannerView;

public final class HeaderMsgSubListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPBannerView bannerVp;

  @NonNull
  public final RoundedCornerImageView iconFourIv;

  @NonNull
  public final LinearLayout iconFourLl;

  @NonNull
  public final TextView iconFourTv;

  @NonNull
  public final LinearLayout iconLl;

  @NonNull
  public final RoundedCornerImageView iconOneIv;

  @NonNull
  public final LinearLayout iconOneLl;

  @NonNull
  public final TextView iconOneTv;

  @NonNull
  public final RoundedCornerImageView iconThreeIv;

  @NonNull
  public final LinearLayout iconThreeLl;

  @NonNull
  public final TextView iconThreeTv;

  @NonNull
  public final RoundedCornerImageView iconTwoIv;

  @NonNull
  public final LinearLayout iconTwoLl;

  @NonNull
  public final TextView iconTwoTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null;
   * each reference is stored unchanged.
   */
  private HeaderMsgSubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPBannerView bannerVp, @NonNull RoundedCornerImageView iconFourIv,
      @NonNull LinearLayout iconFourLl, @NonNull TextView iconFourTv,
      @NonNull LinearLayout iconLl, @NonNull RoundedCornerImageView iconOneIv,
      @NonNull LinearLayout iconOneLl, @NonNull TextView iconOneTv,
      @NonNull RoundedCornerImageView iconThreeIv, @NonNull LinearLayout iconThreeLl,
      @NonNull TextView iconThreeTv, @NonNull RoundedCornerImageView iconTwoIv,
      @NonNull LinearLayout iconTwoLl, @NonNull TextView iconTwoTv) {
    this.rootView = rootView;
    this.bannerVp = bannerVp;
    this.iconFourIv = iconFourIv;
    this.iconFourLl = iconFourLl;
    this.iconFourTv = iconFourTv;
    this.iconLl = iconLl;
    this.iconOneIv = iconOneIv;
    this.iconOneLl = iconOneLl;
    this.iconOneTv = iconOneTv;
    this.iconThreeIv = iconThreeIv;
    this.iconThreeLl = iconThreeLl;
    this.iconThreeTv = iconThreeTv;
    this.iconTwoIv = iconTwoIv;
    this.iconTwoLl = iconTwoLl;
    this.iconTwoTv = iconTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout because bind cast it on the
    // way in.
    return rootView;
  }

  @NonNull
  public static HeaderMsgSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root are not
    // applied; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMsgSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes produce matching LayoutParams, but
    // attaching is false so the call returns the new root rather than parent, and bind always
    // receives that root.
    View root = inflater.inflate(R.layout.header_msg_sub_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMsgSubListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.banner_vp;
      HPBannerView bannerVp = rootView.findViewById(id);
      if (bannerVp == null) {
        break missingId;
      }

      // Example: if banner_vp is found but icon_four_iv is not, id still holds R.id.icon_four_iv
      // at the break, so the exception names that resource and the later IDs are never looked up.
      id = R.id.icon_four_iv;
      RoundedCornerImageView iconFourIv = rootView.findViewById(id);
      if (iconFourIv == null) {
        break missingId;
      }

      id = R.id.icon_four_ll;
      LinearLayout iconFourLl = rootView.findViewById(id);
      if (iconFourLl == null) {
        break missingId;
      }

      id = R.id.icon_four_tv;
      TextView iconFourTv = rootView.findViewById(id);
      if (iconFourTv == null) {
        break missingId;
      }

      id = R.id.icon_ll;
      LinearLayout iconLl = rootView.findViewById(id);
      if (iconLl == null) {
        break missingId;
      }

      id = R.id.icon_one_iv;
      RoundedCornerImageView iconOneIv = rootView.findViewById(id);
      if (iconOneIv == null) {
        break missingId;
      }

      id = R.id.icon_one_ll;
      LinearLayout iconOneLl = rootView.findViewById(id);
      if (iconOneLl == null) {
        break missingId;
      }

      id = R.id.icon_one_tv;
      TextView iconOneTv = rootView.findViewById(id);
      if (iconOneTv == null) {
        break missingId;
      }

      id = R.id.icon_three_iv;
      RoundedCornerImageView iconThreeIv = rootView.findViewById(id);
      if (iconThreeIv == null) {
        break missingId;
      }

      id = R.id.icon_three_ll;
      LinearLayout iconThreeLl = rootView.findViewById(id);
      if (iconThreeLl == null) {
        break missingId;
      }

      id = R.id.icon_three_tv;
      TextView iconThreeTv = rootView.findViewById(id);
      if (iconThreeTv == null) {
        break missingId;
      }

      id = R.id.icon_two_iv;
      RoundedCornerImageView iconTwoIv = rootView.findViewById(id);
      if (iconTwoIv == null) {
        break missingId;
      }

      id = R.id.icon_two_ll;
      LinearLayout iconTwoLl = rootView.findViewById(id);
      if (iconTwoLl == null) {
        break missingId;
      }

      id = R.id.icon_two_tv;
      TextView iconTwoTv = rootView.findViewById(id);
      if (iconTwoTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that check comes only after
      // the child lookups.
      return new HeaderMsgSubListBinding((ConstraintLayout) rootView, bannerVp, iconFourIv,
          iconFourLl, iconFourTv, iconLl, iconOneIv, iconOneLl, iconOneTv, iconThreeIv,
          iconThreeLl, iconThreeTv, iconTwoIv, iconTwoLl, iconTwoTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // the thrown type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
