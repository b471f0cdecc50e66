/*
 * Binds the item_fm_main_article_layout layout, a LinearLayout root holding twenty-two required
 * child views of mixed types: text views, round images, nested layouts, a CornerView, a
 * SplashVideo and a CheckBox. The two inflate overloads inflate the layout and pass the root to
 * bind. bind finds every child by id and either builds the binding or throws with the name of the
 * first id it could not find. Every field is final and set once in the private constructor, so
 * callers can read and change the views through the fields but cannot swap them for other views.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.splash.SplashVideo;
import com.belrero.carclub.widget.CornerView;

public final class ItemFmMainArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDetailLikeNum;

  @NonNull
  public final RoundImageView autoHomeVideoIv;

  @NonNull
  public final ConstraintLayout autoHomeVideoLayout;

  @NonNull
  public final RelativeLayout bigImgRl;

  @NonNull
  public final CornerView cornerVideoView;

  @NonNull
  public final RoundImageView firstImgIv;

  @NonNull
  public final RoundImageView fmAdImg;

  @NonNull
  public final LinearLayout fmTimeAndLikeNumLayout;

  @NonNull
  public final RelativeLayout itemFmArticleAdLabel;

  /**
   * Typed only as View, so the layout may use any view class for this id; callers get just the
   * base View methods without a cast.
   */
  @NonNull
  public final View itemMainArticleBottomLine;

  @NonNull
  public final TextView itemMainArticleContent;

  @NonNull
  public final TextView itemMainArticleDate;

  @NonNull
  public final RoundImageView itemMainArticleImg;

  @NonNull
  public final RoundImageView itemMainArticleImg2;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final RoundImageView secondImgIv;

  /**
   * bind requires this SplashVideo like the other children, so the layout has to contain a view of
   * this class under splash_player or bind throws.
   */
  @NonNull
  public final SplashVideo splashPlayer;

  @NonNull
  public final RelativeLayout splashPlayerMaster;

  @NonNull
  public final RoundImageView thirdImgIv;

  @NonNull
  public final RelativeLayout threeImgsModeRl;

  @NonNull
  public final ImageView videoPlayIv;

  /**
   * Looked up last, so its absence is reported only when every other child was found.
   */
  @NonNull
  public final CheckBox videoSoundCheckBox;

  /**
   * Takes the views in the same alphabetical order as the fields; only bind calls it, after each
   * argument has passed its null check.
   */
  private ItemFmMainArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDetailLikeNum, @NonNull RoundImageView autoHomeVideoIv,
      @NonNull ConstraintLayout autoHomeVideoLayout, @NonNull RelativeLayout bigImgRl,
      @NonNull CornerView cornerVideoView, @NonNull RoundImageView firstImgIv,
      @NonNull RoundImageView fmAdImg, @NonNull LinearLayout fmTimeAndLikeNumLayout,
      @NonNull RelativeLayout itemFmArticleAdLabel, @NonNull View itemMainArticleBottomLine,
      @NonNull TextView itemMainArticleContent, @NonNull TextView itemMainArticleDate,
      @NonNull RoundImageView itemMainArticleImg, @NonNull RoundImageView itemMainArticleImg2,
      @NonNull LinearLayout leftLl, @NonNull RoundImageView secondImgIv,
      @NonNull SplashVideo splashPlayer, @NonNull RelativeLayout splashPlayerMaster,
      @NonNull RoundImageView thirdImgIv, @NonNull RelativeLayout threeImgsModeRl,
      @NonNull ImageView videoPlayIv, @NonNull CheckBox videoSoundCheckBox) {
    this.rootView = rootView;
    this.articleDetailLikeNum = articleDetailLikeNum;
    this.autoHomeVideoIv = autoHomeVideoIv;
    this.autoHomeVideoLayout = autoHomeVideoLayout;
    this.bigImgRl = bigImgRl;
    this.cornerVideoView = cornerVideoView;
    this.firstImgIv = firstImgIv;
    this.fmAdImg = fmAdImg;
    this.fmTimeAndLikeNumLayout = fmTimeAndLikeNumLayout;
    this.itemFmArticleAdLabel = itemFmArticleAdLabel;
    this.itemMainArticleBottomLine = itemMainArticleBottomLine;
    this.itemMainArticleContent = itemMainArticleContent;
    this.itemMainArticleDate = itemMainArticleDate;
    this.itemMainArticleImg = itemMainArticleImg;
    this.itemMainArticleImg2 = itemMainArticleImg2;
    this.leftLl = leftLl;
    this.secondImgIv = secondImgIv;
    this.splashPlayer = splashPlayer;
    this.splashPlayerMaster = splashPlayerMaster;
    this.thirdImgIv = thirdImgIv;
    this.threeImgsModeRl = threeImgsModeRl;
    this.videoPlayIv = videoPlayIv;
    this.videoSoundCheckBox = videoSoundCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmMainArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams; pass a parent to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmMainArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false builds LayoutParams from the parent without attaching, so
    // the root is sized for that parent whether or not it is added.
    View root = inflater.inflate(R.layout.item_fm_main_article_layout, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so it already carries parent-built LayoutParams;
      // attachToParent set to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmMainArticleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was missing,
    // and lookups stop at the first miss. For example, if the first eight lookups succeed and
    // item_fm_article_ad_label is absent, id holds R.id.item_fm_article_ad_label and the later
    // views are never searched.
    missingId: {
      id = R.id.article_detail_like_num;
      // findViewById checks rootView itself and then its descendants. The result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException before
      // the null check.
      TextView articleDetailLikeNum = rootView.findViewById(id);
      if (articleDetailLikeNum == null) {
        break missingId;
      }

      id = R.id.auto_home_video_iv;
      RoundImageView autoHomeVideoIv = rootView.findViewById(id);
      if (autoHomeVideoIv == null) {
        break missingId;
      }

      id = R.id.auto_home_video_layout;
      ConstraintLayout autoHomeVideoLayout = rootView.findViewById(id);
      if (autoHomeVideoLayout == null) {
        break missingId;
      }

      id = R.id.big_img_rl;
      RelativeLayout bigImgRl = rootView.findViewById(id);
      if (bigImgRl == null) {
        break missingId;
      }

      id = R.id.corner_video_view;
      CornerView cornerVideoView = rootView.findViewById(id);
      if (cornerVideoView == null) {
        break missingId;
      }

      id = R.id.first_img_iv;
      RoundImageView firstImgIv = rootView.findViewById(id);
      if (firstImgIv == null) {
        break missingId;
      }

      id = R.id.fm_ad_img;
      RoundImageView fmAdImg = rootView.findViewById(id);
      if (fmAdImg == null) {
        break missingId;
      }

      // The R field mirrors the id exactly as written in the layout, mixed case included, so
      // renaming the id in the XML also changes this reference.
      id = R.id.fm_time_and_likeNum_layout;
      LinearLayout fmTimeAndLikeNumLayout = rootView.findViewById(id);
      if (fmTimeAndLikeNumLayout == null) {
        break missingId;
      }

      id = R.id.item_fm_article_ad_label;
      RelativeLayout itemFmArticleAdLabel = rootView.findViewById(id);
      if (itemFmArticleAdLabel == null) {
        break missingId;
      }

      id = R.id.item_main_article_bottom_line;
      View itemMainArticleBottomLine = rootView.findViewById(id);
      if (itemMainArticleBottomLine == null) {
        break missingId;
      }

      id = R.id.item_main_article_content;
      TextView itemMainArticleContent = rootView.findViewById(id);
      if (itemMainArticleContent == null) {
        break missingId;
      }

      id = R.id.item_main_article_date;
      TextView itemMainArticleDate = rootView.findViewById(id);
      if (itemMainArticleDate == null) {
        break missingId;
      }

      id = R.id.item_main_article_img;
      RoundImageView itemMainArticleImg = rootView.findViewById(id);
      if (itemMainArticleImg == null) {
        break missingId;
      }

      id = R.id.item_main_article_img2;
      RoundImageView itemMainArticleImg2 = rootView.findViewById(id);
      if (itemMainArticleImg2 == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = rootView.findViewById(id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.second_img_iv;
      RoundImageView secondImgIv = rootView.findViewById(id);
      if (secondImgIv == null) {
        break missingId;
      }

      id = R.id.splash_player;
      SplashVideo splashPlayer = rootView.findViewById(id);
      if (splashPlayer == null) {
        break missingId;
      }

      id = R.id.splash_player_master;
      RelativeLayout splashPlayerMaster = rootView.findViewById(id);
      if (splashPlayerMaster == null) {
        break missingId;
      }

      id = R.id.third_img_iv;
      RoundImageView thirdImgIv = rootView.findViewById(id);
      if (thirdImgIv == null) {
        break missingId;
      }

      id = R.id.three_imgs_mode_rl;
      RelativeLayout threeImgsModeRl = rootView.findViewById(id);
      if (threeImgsModeRl == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIv = rootView.findViewById(id);
      if (videoPlayIv == null) {
        break missingId;
      }

      id = R.id.video_sound_checkBox;
      CheckBox videoSoundCheckBox = rootView.findViewById(id);
      if (videoSoundCheckBox == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemFmMainArticleLayoutBinding((LinearLayout) rootView, articleDetailLikeNum,
          autoHomeVideoIv, autoHomeVideoLayout, bigImgRl, cornerVideoView, firstImgIv, fmAdImg,
          fmTimeAndLikeNumLayout, itemFmArticleAdLabel, itemMainArticleBottomLine,
          itemMainArticleContent, itemMainArticleDate, itemMainArticleImg, itemMainArticleImg2,
          leftLl, secondImgIv, splashPlayer, splashPlayerMaster, thirdImgIv, threeImgsModeRl,
          videoPlayIv, videoSoundCheckBox);
    }
    // Runs only after a break. id still names the missing view, so getResourceName gives its
    // package:type/entry form, in the example above ending in id/item_fm_article_ad_label, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
