/*
 * Gives typed, non-null references to the eight views of the NFC read-card screen, so callers
 * avoid repeated lookups. inflate adds the layout's views directly into a caller-supplied parent
 * and then binds against that parent, so the parent itself becomes the binding's root. bind looks
 * up the required ids in a fixed order. It either builds the binding from all eight views or
 * throws, naming the first id it could not find. A built instance only holds final references, and
 * the private constructor is reached only through bind.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

import java.util.Objects;

public final class FragmentNfcRechargeReadCardBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent container passed in, not a view
   * created by the layout, because the layout's children are attached to that parent and bind is
   * run on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout fragmentNfcReadCardHelp;

  @NonNull
  public final LinearLayout fragmentNfcRechargeHelp;

  @NonNull
  public final TextView fragmentNfcRechargeOpenNfc;

  @NonNull
  public final LinearLayout fragmentNfcRechargeReadCard;

  @NonNull
  public final RelativeLayout fragmentNfcRechargeReadCardGif;

  @NonNull
  public final ImageView fragmentNfcRechargeReadCardGifBackground;

  @NonNull
  public final ImageView fragmentNfcRechargeReadCardIv;

  @NonNull
  public final TextView fragmentNfcRechargeReadCardTv;

  private FragmentNfcRechargeReadCardBinding(@NonNull View rootView,
      @NonNull LinearLayout fragmentNfcReadCardHelp, @NonNull LinearLayout fragmentNfcRechargeHelp,
      @NonNull TextView fragmentNfcRechargeOpenNfc,
      @NonNull LinearLayout fragmentNfcRechargeReadCard,
      @NonNull RelativeLayout fragmentNfcRechargeReadCardGif,
      @NonNull ImageView fragmentNfcRechargeReadCardGifBackground,
      @NonNull ImageView fragmentNfcRechargeReadCardIv,
      @NonNull TextView fragmentNfcRechargeReadCardTv) {
    this.rootView = rootView;
    this.fragmentNfcReadCardHelp = fragmentNfcReadCardHelp;
    this.fragmentNfcRechargeHelp = fragmentNfcRechargeHelp;
    this.fragmentNfcRechargeOpenNfc = fragmentNfcRechargeOpenNfc;
    this.fragmentNfcRechargeReadCard = fragmentNfcRechargeReadCard;
    this.fragmentNfcRechargeReadCardGif = fragmentNfcRechargeReadCardGif;
    this.fragmentNfcRechargeReadCardGifBackground = fragmentNfcRechargeReadCardGifBackground;
    this.fragmentNfcRechargeReadCardIv = fragmentNfcRechargeReadCardIv;
    this.fragmentNfcRechargeReadCardTv = fragmentNfcRechargeReadCardTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the two-argument LayoutInflater.inflate attaches the inflated views
   * to parent. So parent is mandatory, and the lookups in bind run under it.
   */
  @NonNull
  public static FragmentNfcRechargeReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before anything is inflated, with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fragment_nfc_recharge_read_card, parent);
    return bind(parent);
  }

  /**
   * rootView can be any view whose subtree holds all eight ids; findViewById also matches rootView
   * itself. If an id occurs more than once, the view findViewById returns first is the one bound.
   */
  @NonNull
  public static FragmentNfcRechargeReadCardBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup leaves this block on its first null, with id still holding the missing view's
    // id; a successful run always ends in the return, so the code after the block runs only after
    // a break. Example: if fragment_nfc_read_card_help is found but fragment_nfc_recharge_help is
    // not, id is R.id.fragment_nfc_recharge_help when control reaches the throw.
    missingId: {
      id = R.id.fragment_nfc_read_card_help;
      LinearLayout fragmentNfcReadCardHelp = rootView.findViewById(id);
      if (fragmentNfcReadCardHelp == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_recharge_help;
      LinearLayout fragmentNfcRechargeHelp = rootView.findViewById(id);
      if (fragmentNfcRechargeHelp == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_recharge_open_nfc;
      TextView fragmentNfcRechargeOpenNfc = rootView.findViewById(id);
      if (fragmentNfcRechargeOpenNfc == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_recharge_read_card;
      LinearLayout fragmentNfcRechargeReadCard = rootView.findViewById(id);
      if (fragmentNfcRechargeReadCard == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_recharge_read_card_gif;
      RelativeLayout fragmentNfcRechargeReadCardGif = rootView.findViewById(id);
      if (fragmentNfcRechargeReadCardGif == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_recharge_read_card_gif_background;
      ImageView fragmentNfcRechargeReadCardGifBackground = rootView.findViewById(id);
      if (fragmentNfcRechargeReadCardGifBackground == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_recharge_read_card_iv;
      ImageView fragmentNfcRechargeReadCardIv = rootView.findViewById(id);
      if (fragmentNfcRechargeReadCardIv == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_recharge_read_card_tv;
      TextView fragmentNfcRechargeReadCardTv = rootView.findViewById(id);
      if (fragmentNfcRechargeReadCardTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new FragmentNfcRechargeReadCardBinding(rootView, fragmentNfcReadCardHelp,
          fragmentNfcRechargeHelp, fragmentNfcRechargeOpenNfc, fragmentNfcRechargeReadCard,
          fragmentNfcRechargeReadCardGif, fragmentNfcRechargeReadCardGifBackground,
          fragmentNfcRechargeReadCardIv, fragmentNfcRechargeReadCardTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
