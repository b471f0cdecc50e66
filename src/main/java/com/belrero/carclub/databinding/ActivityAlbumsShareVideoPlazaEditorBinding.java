/*
 * Gives typed access to the views of the activity_albums_share_video_plaza_editor layout,
 * including an included action bar. inflate builds the layout and hands its root to bind. bind
 * resolves the seven IDs one after another and aborts on the first absent one with a
 * NullPointerException naming it. An instance is built only once every lookup has succeeded, so
 * callers can use any field without null checks.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityAlbumsShareVideoPlazaEditorBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at runtime, since bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText albumShareVideoPlazaEdit;

  @NonNull
  public final ImageView albumShareVideoPlazaIv;

  @NonNull
  public final RelativeLayout getPositionFiledTryAgain;

  @NonNull
  public final GridView gvLabel;

  /**
   * Wraps the included action bar view in its own binding instead of exposing it as a bare View.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final TextView tvShareLoc;

  @NonNull
  public final TextView tvUploadProgress;

  private ActivityAlbumsShareVideoPlazaEditorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText albumShareVideoPlazaEdit, @NonNull ImageView albumShareVideoPlazaIv,
      @NonNull RelativeLayout getPositionFiledTryAgain, @NonNull GridView gvLabel,
      @NonNull TabActionbarBinding tabActionbarId, @NonNull TextView tvShareLoc,
      @NonNull TextView tvUploadProgress) {
    this.rootView = rootView;
    this.albumShareVideoPlazaEdit = albumShareVideoPlazaEdit;
    this.albumShareVideoPlazaIv = albumShareVideoPlazaIv;
    this.getPositionFiledTryAgain = getPositionFiledTryAgain;
    this.gvLabel = gvLabel;
    this.tabActionbarId = tabActionbarId;
    this.tvShareLoc = tvShareLoc;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ActivityAlbumsShareVideoPlazaEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumsShareVideoPlazaEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind needs, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_albums_share_video_plaza_editor, parent, false);
    // With attachToParent true, parent must be non-null or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumsShareVideoPlazaEditorBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.album_share_video_plaza_edit;
      EditText albumShareVideoPlazaEdit = rootView.findViewById(id);
      if (albumShareVideoPlazaEdit == null) {
        break missingId;
      }

      id = R.id.album_share_video_plaza_iv;
      ImageView albumShareVideoPlazaIv = rootView.findViewById(id);
      if (albumShareVideoPlazaIv == null) {
        break missingId;
      }

      id = R.id.get_position_filed_try_again;
      RelativeLayout getPositionFiledTryAgain = rootView.findViewById(id);
      if (getPositionFiledTryAgain == null) {
        break missingId;
      }

      id = R.id.gv_label;
      GridView gvLabel = rootView.findViewById(id);
      if (gvLabel == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null from here.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.tvShareLoc;
      TextView tvShareLoc = rootView.findViewById(id);
      if (tvShareLoc == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      TextView tvUploadProgress = rootView.findViewById(id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityAlbumsShareVideoPlazaEditorBinding((LinearLayout) rootView,
          albumShareVideoPlazaEdit, albumShareVideoPlazaIv, getPositionFiledTryAgain, gvLabel,
          binding_tabActionbarId, tvShareLoc, tvUploadProgress);
    }
    // Turns the numeric ID into its resource name. For example, a missing grid gives a message
    // ending in id/gv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
