/*
 * Binds R.layout.fragment_cloud_album_list, whose LinearLayout root holds an included layout and
 * an XRecyclerView. bind resolves the include first, wrapping it in LayoutNoDataInterfaceBinding,
 * and then the list. It builds the binding only when both exist; otherwise it throws
 * NullPointerException naming the missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;

public final class FragmentCloudAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataInterfaceBinding nodataInterfaceId;

  @NonNull
  public final XRecyclerView recyclerView;

  private FragmentCloudAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataInterfaceBinding nodataInterfaceId,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.nodataInterfaceId = nodataInterfaceId;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tree is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. attachToParent true then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cloud_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudAlbumListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nodata_interface_id;
      View nodataInterfaceId = rootView.findViewById(id);
      if (nodataInterfaceId == null) {
        break missingId;
      }
      // The include's own bind can throw if one of its inner views is absent, before recycler_view
      // is checked.
      LayoutNoDataInterfaceBinding binding_nodataInterfaceId = LayoutNoDataInterfaceBinding.bind(nodataInterfaceId);

      id = R.id.recycler_view;
      // The variable's type makes this an XRecyclerView lookup, so another view class under
      // recycler_view throws ClassCastException.
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCloudAlbumListBinding((LinearLayout) rootView, binding_nodataInterfaceId,
          recyclerView);
    }
    // id is nodata_interface_id or recycler_view, whichever lookup failed first; getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
