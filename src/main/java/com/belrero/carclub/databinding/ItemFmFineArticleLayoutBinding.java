/*
 * Binds the item_fm_fine_article_layout layout, a LinearLayout root with three TextViews and one
 * RoundImageView, into one holder object. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which finds
 * each child by id and hands the views to the private constructor. The fields are final, so a
 * binding keeps pointing at the view tree it was built from.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemFmFineArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPublicArticleContent;

  @NonNull
  public final TextView itemPublicArticleDate;

  @NonNull
  public final RoundImageView itemPublicArticleImg;

  @NonNull
  public final TextView itemPublicArticleLikeNum;

  private ItemFmFineArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPublicArticleContent, @NonNull TextView itemPublicArticleDate,
      @NonNull RoundImageView itemPublicArticleImg, @NonNull TextView itemPublicArticleLikeNum) {
    this.rootView = rootView;
    this.itemPublicArticleContent = itemPublicArticleContent;
    this.itemPublicArticleDate = itemPublicArticleDate;
    this.itemPublicArticleImg = itemPublicArticleImg;
    this.itemPublicArticleLikeNum = itemPublicArticleLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmFineArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmFineArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent build LayoutParams for the root without
    // adding it yet. The add happens below only when asked, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fm_fine_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmFineArticleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first view that was
    // not found. Lookups run in field order and stop at the first miss: if the content view is
    // found but the date view is not, id holds R.id.item_public_article_date when the block exits.
    missingId: {
      id = R.id.item_public_article_content;
      TextView itemPublicArticleContent = rootView.findViewById(id);
      if (itemPublicArticleContent == null) {
        break missingId;
      }

      id = R.id.item_public_article_date;
      TextView itemPublicArticleDate = rootView.findViewById(id);
      if (itemPublicArticleDate == null) {
        break missingId;
      }

      id = R.id.item_public_article_img;
      RoundImageView itemPublicArticleImg = rootView.findViewById(id);
      if (itemPublicArticleImg == null) {
        break missingId;
      }

      id = R.id.item_public_article_like_num;
      TextView itemPublicArticleLikeNum = rootView.findViewById(id);
      if (itemPublicArticleLikeNum == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemFmFineArticleLayoutBinding((LinearLayout) rootView, itemPublicArticleContent,
          itemPublicArticleDate, itemPublicArticleImg, itemPublicArticleLikeNum);
    }
    // getResourceName turns the id back into its package:type/entry name, so in the example above
    // the message ends in id/item_public_article_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
