/*
 * Binds the views of R.layout.fragment_article. inflate creates the tree, and bind looks up the
 * MabangPullToRefresh view and the included layout by id before the private constructor stores
 * them. The root itself is also stored as cc, so getRoot() and cc return the same RelativeLayout.
 * A missing view makes bind throw NullPointerException naming its id instead of returning a partly
 * filled binding.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MabangPullToRefresh articlePulltorefreshlistview;

  @NonNull
  public final RelativeLayout cc;

  @NonNull
  public final PublicNodataViewBinding nodataInterface;

  private FragmentArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull MabangPullToRefresh articlePulltorefreshlistview, @NonNull RelativeLayout cc,
      @NonNull PublicNodataViewBinding nodataInterface) {
    this.rootView = rootView;
    this.articlePulltorefreshlistview = articlePulltorefreshlistview;
    this.cc = cc;
    this.nodataInterface = nodataInterface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is attached only when asked. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.article_pulltorefreshlistview;
      MabangPullToRefresh articlePulltorefreshlistview = rootView.findViewById(id);
      if (articlePulltorefreshlistview == null) {
        break missingId;
      }

      // cc needs no lookup because it is the root cast to RelativeLayout. A root of another class
      // throws ClassCastException here.
      RelativeLayout cc = (RelativeLayout) rootView;

      id = R.id.nodata_interface;
      View nodataInterface = rootView.findViewById(id);
      if (nodataInterface == null) {
        break missingId;
      }
      // The included layout's own bind also checks that layout's inner views.
      PublicNodataViewBinding binding_nodataInterface = PublicNodataViewBinding.bind(nodataInterface);

      return new FragmentArticleBinding((RelativeLayout) rootView, articlePulltorefreshlistview, cc,
          binding_nodataInterface);
    }
    // This is reached only through a break. id is then article_pulltorefreshlistview or
    // nodata_interface, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
