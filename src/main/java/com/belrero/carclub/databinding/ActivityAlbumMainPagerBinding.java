/*
 * Inflates the activity_album_main_pager layout and holds its LinearLayout root plus thirteen
 * children as final fields: a ViewPager, a CheckedTextView, five LinearLayouts and three
 * TextView/View pairs. inflate builds the tree and passes its root to bind. bind resolves the ids
 * in the same order the fields are declared. It returns a holder only when all are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class ActivityAlbumMainPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an androidx ViewPager in the layout. A view of another class under this id fails at
   * the typed assignment in bind.
   */
  @NonNull
  public final ViewPager activityAlbumViewpager;

  @NonNull
  public final LinearLayout albumsListPictureCancle;

  @NonNull
  public final LinearLayout albumsListPictureDelete;

  @NonNull
  public final LinearLayout albumsListPictureFunctionLl;

  @NonNull
  public final LinearLayout albumsListPictureSave;

  /**
   * Typed as CheckedTextView. A plain TextView under chk_all passes the id lookup but throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CheckedTextView chkAll;

  @NonNull
  public final LinearLayout tabActiobarLeft;

  /**
   * textViewCloud, textViewDevice and textViewLocal each have a matching plain View field found
   * under the same id with a _view suffix. Both halves of every pair are required by bind.
   */
  @NonNull
  public final TextView textViewCloud;

  @NonNull
  public final View textViewCloudView;

  @NonNull
  public final TextView textViewDevice;

  @NonNull
  public final View textViewDeviceView;

  @NonNull
  public final TextView textViewLocal;

  @NonNull
  public final View textViewLocalView;

  /**
   * Arguments arrive in the order bind passes them. Several share the LinearLayout or View type,
   * so reordering parameters without updating that call would still compile but misassign fields.
   */
  private ActivityAlbumMainPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager activityAlbumViewpager, @NonNull LinearLayout albumsListPictureCancle,
      @NonNull LinearLayout albumsListPictureDelete,
      @NonNull LinearLayout albumsListPictureFunctionLl,
      @NonNull LinearLayout albumsListPictureSave, @NonNull CheckedTextView chkAll,
      @NonNull LinearLayout tabActiobarLeft, @NonNull TextView textViewCloud,
      @NonNull View textViewCloudView, @NonNull TextView textViewDevice,
      @NonNull View textViewDeviceView, @NonNull TextView textViewLocal,
      @NonNull View textViewLocalView) {
    this.rootView = rootView;
    this.activityAlbumViewpager = activityAlbumViewpager;
    this.albumsListPictureCancle = albumsListPictureCancle;
    this.albumsListPictureDelete = albumsListPictureDelete;
    this.albumsListPictureFunctionLl = albumsListPictureFunctionLl;
    this.albumsListPictureSave = albumsListPictureSave;
    this.chkAll = chkAll;
    this.tabActiobarLeft = tabActiobarLeft;
    this.textViewCloud = textViewCloud;
    this.textViewCloudView = textViewCloudView;
    this.textViewDevice = textViewDevice;
    this.textViewDeviceView = textViewDeviceView;
    this.textViewLocal = textViewLocal;
    this.textViewLocalView = textViewLocalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false so the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_album_main_pager, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumMainPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step records its id before the lookup. A null result breaks out with that id, so the
    // message names the first missing view and later ids are not searched.
    missingId: {
      id = R.id.activity_album_viewpager;
      // findViewById searches the root and all its descendants and returns the first view with a
      // matching id.
      ViewPager activityAlbumViewpager = rootView.findViewById(id);
      if (activityAlbumViewpager == null) {
        break missingId;
      }

      id = R.id.albums_list_picture_cancle;
      LinearLayout albumsListPictureCancle = rootView.findViewById(id);
      if (albumsListPictureCancle == null) {
        break missingId;
      }

      id = R.id.albums_list_picture_delete;
      LinearLayout albumsListPictureDelete = rootView.findViewById(id);
      if (albumsListPictureDelete == null) {
        break missingId;
      }

      id = R.id.albums_list_picture_function_ll;
      LinearLayout albumsListPictureFunctionLl = rootView.findViewById(id);
      if (albumsListPictureFunctionLl == null) {
        break missingId;
      }

      id = R.id.albums_list_picture_save;
      LinearLayout albumsListPictureSave = rootView.findViewById(id);
      if (albumsListPictureSave == null) {
        break missingId;
      }

      id = R.id.chk_all;
      CheckedTextView chkAll = rootView.findViewById(id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.tab_actiobar_left;
      LinearLayout tabActiobarLeft = rootView.findViewById(id);
      if (tabActiobarLeft == null) {
        break missingId;
      }

      id = R.id.textViewCloud;
      TextView textViewCloud = rootView.findViewById(id);
      if (textViewCloud == null) {
        break missingId;
      }

      // The _view ids are bound as plain View, so any widget class satisfies this lookup; only
      // presence matters.
      id = R.id.textViewCloud_view;
      View textViewCloudView = rootView.findViewById(id);
      if (textViewCloudView == null) {
        break missingId;
      }

      id = R.id.textViewDevice;
      TextView textViewDevice = rootView.findViewById(id);
      if (textViewDevice == null) {
        break missingId;
      }

      id = R.id.textViewDevice_view;
      View textViewDeviceView = rootView.findViewById(id);
      if (textViewDeviceView == null) {
        break missingId;
      }

      id = R.id.textViewLocal;
      TextView textViewLocal = rootView.findViewById(id);
      if (textViewLocal == null) {
        break missingId;
      }

      id = R.id.textViewLocal_view;
      View textViewLocalView = rootView.findViewById(id);
      if (textViewLocalView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another class
      // throws ClassCastException here rather than a missing-view error.
      return new ActivityAlbumMainPagerBinding((LinearLayout) rootView, activityAlbumViewpager,
          albumsListPictureCancle, albumsListPictureDelete, albumsListPictureFunctionLl,
          albumsListPictureSave, chkAll, tabActiobarLeft, textViewCloud, textViewCloudView,
          textViewDevice, textViewDeviceView, textViewLocal, textViewLocalView);
    }
    // getResourceName gives the full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
