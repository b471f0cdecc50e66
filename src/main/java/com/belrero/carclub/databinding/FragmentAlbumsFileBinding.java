/*
 * Binds the fragment_albums_file layout to eleven typed fields, two of which are nested bindings
 * for included layouts. inflate loads the layout and passes its LinearLayout root to bind. bind
 * looks up each id in a fixed order and wraps the albums_not_connect and nodata_interface views
 * through their own binding classes as soon as each is found. It constructs the instance only
 * after every lookup succeeds. The first id not found stops binding with a NullPointerException
 * naming it, and an exception from either nested bind leaves this method at that point.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;

public final class FragmentAlbumsFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumSpaceTip;

  /**
   * A nested binding for the view found under albums_not_connect, not that view itself.
   */
  @NonNull
  public final TachographAlbumNotConnectLayoutBinding albumsNotConnect;

  @NonNull
  public final ToggleButton deviceAlbumScreenCondition;

  @NonNull
  public final TextView deviceAlbumScreenResult;

  @NonNull
  public final RelativeLayout deviceAlbumScreenRl;

  @NonNull
  public final TextView deviceAlbumScreenStatus;

  @NonNull
  public final LinearLayout deviceAlbumsListRl;

  @NonNull
  public final MabangPullToRefresh fragmentAlbumsFreshlistview;

  @NonNull
  public final LinearLayout fragmentAlbumsGridviewEdit;

  /**
   * Likewise a nested binding, built from the view found under nodata_interface.
   */
  @NonNull
  public final NodataInterfaceBinding nodataInterface;

  @NonNull
  public final TextView tvSpace;

  /**
   * Private, so only bind, once every lookup has succeeded, can create an instance.
   */
  private FragmentAlbumsFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumSpaceTip,
      @NonNull TachographAlbumNotConnectLayoutBinding albumsNotConnect,
      @NonNull ToggleButton deviceAlbumScreenCondition, @NonNull TextView deviceAlbumScreenResult,
      @NonNull RelativeLayout deviceAlbumScreenRl, @NonNull TextView deviceAlbumScreenStatus,
      @NonNull LinearLayout deviceAlbumsListRl,
      @NonNull MabangPullToRefresh fragmentAlbumsFreshlistview,
      @NonNull LinearLayout fragmentAlbumsGridviewEdit, @NonNull NodataInterfaceBinding nodataInterface,
      @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.albumSpaceTip = albumSpaceTip;
    this.albumsNotConnect = albumsNotConnect;
    this.deviceAlbumScreenCondition = deviceAlbumScreenCondition;
    this.deviceAlbumScreenResult = deviceAlbumScreenResult;
    this.deviceAlbumScreenRl = deviceAlbumScreenRl;
    this.deviceAlbumScreenStatus = deviceAlbumScreenStatus;
    this.deviceAlbumsListRl = deviceAlbumsListRl;
    this.fragmentAlbumsFreshlistview = fragmentAlbumsFreshlistview;
    this.fragmentAlbumsGridviewEdit = fragmentAlbumsGridviewEdit;
    this.nodataInterface = nodataInterface;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_albums_file, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups follow field order: with device_album_screen_status and tvSpace both missing, the
    // message names device_album_screen_status, because the error path uses whatever id was held
    // when the first break fired.
    missingId: {
      id = R.id.album_space_tip;
      LinearLayout albumSpaceTip = rootView.findViewById(id);
      if (albumSpaceTip == null) {
        break missingId;
      }

      id = R.id.albums_not_connect;
      View albumsNotConnect = rootView.findViewById(id);
      if (albumsNotConnect == null) {
        break missingId;
      }
      // Runs before device_album_screen_condition is checked, so any exception from this nested
      // bind surfaces ahead of later missing ids.
      TachographAlbumNotConnectLayoutBinding binding_albumsNotConnect = TachographAlbumNotConnectLayoutBinding.bind(albumsNotConnect);

      id = R.id.device_album_screen_condition;
      ToggleButton deviceAlbumScreenCondition = rootView.findViewById(id);
      if (deviceAlbumScreenCondition == null) {
        break missingId;
      }

      id = R.id.device_album_screen_result;
      TextView deviceAlbumScreenResult = rootView.findViewById(id);
      if (deviceAlbumScreenResult == null) {
        break missingId;
      }

      id = R.id.device_album_screen_rl;
      RelativeLayout deviceAlbumScreenRl = rootView.findViewById(id);
      if (deviceAlbumScreenRl == null) {
        break missingId;
      }

      id = R.id.device_album_screen_status;
      TextView deviceAlbumScreenStatus = rootView.findViewById(id);
      if (deviceAlbumScreenStatus == null) {
        break missingId;
      }

      id = R.id.device_albums_list_rl;
      LinearLayout deviceAlbumsListRl = rootView.findViewById(id);
      if (deviceAlbumsListRl == null) {
        break missingId;
      }

      // This MabangPullToRefresh is the tachograph class from com.belrero.carclub.tachograph.utils,
      // not the one in com.belrero.carclub.widget.
      id = R.id.fragment_albums_freshlistview;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException.
      MabangPullToRefresh fragmentAlbumsFreshlistview = rootView.findViewById(id);
      if (fragmentAlbumsFreshlistview == null) {
        break missingId;
      }

      id = R.id.fragment_albums_gridview_edit;
      LinearLayout fragmentAlbumsGridviewEdit = rootView.findViewById(id);
      if (fragmentAlbumsGridviewEdit == null) {
        break missingId;
      }

      id = R.id.nodata_interface;
      View nodataInterface = rootView.findViewById(id);
      if (nodataInterface == null) {
        break missingId;
      }
      // Bound immediately, before tvSpace is looked up.
      NodataInterfaceBinding binding_nodataInterface = NodataInterfaceBinding.bind(nodataInterface);

      id = R.id.tvSpace;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind was given any other root type.
      return new FragmentAlbumsFileBinding((LinearLayout) rootView, albumSpaceTip,
          binding_albumsNotConnect, deviceAlbumScreenCondition, deviceAlbumScreenResult,
          deviceAlbumScreenRl, deviceAlbumScreenStatus, deviceAlbumsListRl,
          fragmentAlbumsFreshlistview, fragmentAlbumsGridviewEdit, binding_nodataInterface, tvSpace);
    }
    // getResourceName gives the full package:id/entry name for the id held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
