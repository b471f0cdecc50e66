/*
 * Collects the required children of the activity_gf_open_card layout, plus its LinearLayout root,
 * into final typed fields. Screen code can then read the text views, the submit button and the
 * included action bar without doing its own lookups. inflate creates the tree and passes it to
 * bind. bind resolves each ID in turn, casts it to the declared widget type, and either returns a
 * complete binding or throws. The included action bar is held as a nested TabActionbarBinding
 * rather than as a raw view.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityGfOpenCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so binding a tree with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gfOpenCardCarnum;

  @NonNull
  public final TextView gfOpenCardChejiahao;

  @NonNull
  public final TextView gfOpenCardFadongji;

  @NonNull
  public final TextView gfOpenCardPhoneNumber;

  @NonNull
  public final TextView gfOpenCardSbqhdEntrance;

  @NonNull
  public final Button gfOpenCardSubmitBtn;

  @NonNull
  public final TextView gfOpenCardUnitollCardnum;

  @NonNull
  public final TextView gfOpenCardUsername;

  @NonNull
  public final LinearLayout orderDetailLl;

  /**
   * Wraps the view found under tab_actionbar_id and gives access to its own children. Any
   * exception raised by TabActionbarBinding.bind propagates from bind unchanged.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityGfOpenCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gfOpenCardCarnum, @NonNull TextView gfOpenCardChejiahao,
      @NonNull TextView gfOpenCardFadongji, @NonNull TextView gfOpenCardPhoneNumber,
      @NonNull TextView gfOpenCardSbqhdEntrance, @NonNull Button gfOpenCardSubmitBtn,
      @NonNull TextView gfOpenCardUnitollCardnum, @NonNull TextView gfOpenCardUsername,
      @NonNull LinearLayout orderDetailLl, @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.gfOpenCardCarnum = gfOpenCardCarnum;
    this.gfOpenCardChejiahao = gfOpenCardChejiahao;
    this.gfOpenCardFadongji = gfOpenCardFadongji;
    this.gfOpenCardPhoneNumber = gfOpenCardPhoneNumber;
    this.gfOpenCardSbqhdEntrance = gfOpenCardSbqhdEntrance;
    this.gfOpenCardSubmitBtn = gfOpenCardSubmitBtn;
    this.gfOpenCardUnitollCardnum = gfOpenCardUnitollCardnum;
    this.gfOpenCardUsername = gfOpenCardUsername;
    this.orderDetailLl = orderDetailLl;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGfOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGfOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the call returns the layout root itself.
    // Attaching is done by hand below and requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.activity_gf_open_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGfOpenCardBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // IDs are checked in alphabetical order of their names. At the first null the block is left by
    // break, and id names that view for the message below. Control reaches the constructor call
    // only if all ten lookups succeed.
    missingId: {
      id = R.id.gf_open_card_carnum;
      TextView gfOpenCardCarnum = (TextView) rootView.findViewById(id);
      if (gfOpenCardCarnum == null) {
        break missingId;
      }

      id = R.id.gf_open_card_chejiahao;
      TextView gfOpenCardChejiahao = (TextView) rootView.findViewById(id);
      if (gfOpenCardChejiahao == null) {
        break missingId;
      }

      id = R.id.gf_open_card_fadongji;
      TextView gfOpenCardFadongji = (TextView) rootView.findViewById(id);
      if (gfOpenCardFadongji == null) {
        break missingId;
      }

      id = R.id.gf_open_card_phone_number;
      TextView gfOpenCardPhoneNumber = (TextView) rootView.findViewById(id);
      if (gfOpenCardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.gf_open_card_sbqhd_entrance;
      TextView gfOpenCardSbqhdEntrance = (TextView) rootView.findViewById(id);
      if (gfOpenCardSbqhdEntrance == null) {
        break missingId;
      }

      id = R.id.gf_open_card_submit_btn;
      Button gfOpenCardSubmitBtn = (Button) rootView.findViewById(id);
      if (gfOpenCardSubmitBtn == null) {
        break missingId;
      }

      id = R.id.gf_open_card_unitoll_cardnum;
      TextView gfOpenCardUnitollCardnum = (TextView) rootView.findViewById(id);
      if (gfOpenCardUnitollCardnum == null) {
        break missingId;
      }

      id = R.id.gf_open_card_username;
      TextView gfOpenCardUsername = (TextView) rootView.findViewById(id);
      if (gfOpenCardUsername == null) {
        break missingId;
      }

      id = R.id.order_detail_ll;
      LinearLayout orderDetailLl = (LinearLayout) rootView.findViewById(id);
      if (orderDetailLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The included layout is bound only after the null check above has confirmed its root view
      // exists.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityGfOpenCardBinding((LinearLayout) rootView, gfOpenCardCarnum,
          gfOpenCardChejiahao, gfOpenCardFadongji, gfOpenCardPhoneNumber, gfOpenCardSbqhdEntrance,
          gfOpenCardSubmitBtn, gfOpenCardUnitollCardnum, gfOpenCardUsername, orderDetailLl,
          binding_tabActionbarId);
    }
    // For example, if gf_open_card_username is absent while the seven lookups before it succeeded,
    // id holds R.id.gf_open_card_username and the message ends in id/gf_open_card_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
