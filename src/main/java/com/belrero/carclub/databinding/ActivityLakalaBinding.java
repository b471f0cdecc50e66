/*
 * Exposes the views of the activity_lakala layout as final typed fields. These are a BridgeWebView
 * from the jsbridge library, two LinearLayout and two RelativeLayout containers, two ImageViews
 * and a TextView. Unlike the other bindings in this document it has no nested binding; every field
 * is a view found directly by ID in bind. inflate builds the tree and defers to bind, which either
 * returns a full binding or throws a NullPointerException naming the first ID it could not find.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belrero.carclub.R;

public final class ActivityLakalaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headViewLayoutLakala;

  /**
   * Declared as BridgeWebView, so the cast in bind fails with a ClassCastException if the view
   * under lakala_webview is of another class.
   */
  @NonNull
  public final BridgeWebView lakalaWebview;

  @NonNull
  public final LinearLayout tabActiobarCloseLakala;

  @NonNull
  public final LinearLayout tabActiobarLeftLakala;

  @NonNull
  public final ImageView tabActiobarLeftimageLakala;

  /**
   * Its ID is tab_actiobar_ll_lakata, spelled with lakata where its neighbours use lakala, and the
   * lookup in bind uses that exact name.
   */
  @NonNull
  public final RelativeLayout tabActiobarLlLakata;

  @NonNull
  public final TextView tabActiobarTitleLakala;

  @NonNull
  public final ImageView tabImageCloseLakala;

  private ActivityLakalaBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headViewLayoutLakala, @NonNull BridgeWebView lakalaWebview,
      @NonNull LinearLayout tabActiobarCloseLakala, @NonNull LinearLayout tabActiobarLeftLakala,
      @NonNull ImageView tabActiobarLeftimageLakala, @NonNull RelativeLayout tabActiobarLlLakata,
      @NonNull TextView tabActiobarTitleLakala, @NonNull ImageView tabImageCloseLakala) {
    this.rootView = rootView;
    this.headViewLayoutLakala = headViewLayoutLakala;
    this.lakalaWebview = lakalaWebview;
    this.tabActiobarCloseLakala = tabActiobarCloseLakala;
    this.tabActiobarLeftLakala = tabActiobarLeftLakala;
    this.tabActiobarLeftimageLakala = tabActiobarLeftimageLakala;
    this.tabActiobarLlLakata = tabActiobarLlLakata;
    this.tabActiobarTitleLakala = tabActiobarTitleLakala;
    this.tabImageCloseLakala = tabImageCloseLakala;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no layout params from a parent here; they are set once the caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityLakalaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLakalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the inflater returns the LinearLayout root rather
    // than the parent. Attaching happens below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.activity_lakala, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLakalaBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Eight lookups run in ID order. The first null breaks out of this block, so the constructor
    // is skipped and id names the missing view.
    missingId: {
      id = R.id.head_view_layout_lakala;
      RelativeLayout headViewLayoutLakala = (RelativeLayout) rootView.findViewById(id);
      if (headViewLayoutLakala == null) {
        break missingId;
      }

      id = R.id.lakala_webview;
      BridgeWebView lakalaWebview = (BridgeWebView) rootView.findViewById(id);
      if (lakalaWebview == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_close_lakala;
      LinearLayout tabActiobarCloseLakala = (LinearLayout) rootView.findViewById(id);
      if (tabActiobarCloseLakala == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_left_lakala;
      LinearLayout tabActiobarLeftLakala = (LinearLayout) rootView.findViewById(id);
      if (tabActiobarLeftLakala == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_leftimage_lakala;
      ImageView tabActiobarLeftimageLakala = (ImageView) rootView.findViewById(id);
      if (tabActiobarLeftimageLakala == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_ll_lakata;
      RelativeLayout tabActiobarLlLakata = (RelativeLayout) rootView.findViewById(id);
      if (tabActiobarLlLakata == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_title_lakala;
      TextView tabActiobarTitleLakala = (TextView) rootView.findViewById(id);
      if (tabActiobarTitleLakala == null) {
        break missingId;
      }

      id = R.id.tab_image_close_lakala;
      ImageView tabImageCloseLakala = (ImageView) rootView.findViewById(id);
      if (tabImageCloseLakala == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups succeed, so a root of the wrong type is detected
      // only once every child has been found.
      return new ActivityLakalaBinding((LinearLayout) rootView, headViewLayoutLakala, lakalaWebview,
          tabActiobarCloseLakala, tabActiobarLeftLakala, tabActiobarLeftimageLakala,
          tabActiobarLlLakata, tabActiobarTitleLakala, tabImageCloseLakala);
    }
    // For a tree lacking the close image, id holds R.id.tab_image_close_lakala and the thrown
    // message ends in id/tab_image_close_lakala.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
