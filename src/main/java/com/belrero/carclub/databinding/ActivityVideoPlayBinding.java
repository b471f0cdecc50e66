/*
 * Binds the views of the activity_video_play layout into typed public fields, so callers hold
 * direct references instead of repeating lookups. Either inflate overload builds the layout and
 * hands its top view to bind. Bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor, and getRoot then returns that top view. The root must be a
 * ConstraintLayout, and every listed child must be present with its expected class; otherwise bind
 * throws before any binding exists. Once built, the object holds no other state and its fields
 * never change.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.aliyun.apsara.alivclittlevideo.view.CircleProgressBar;
import com.belrero.carclub.R;
import com.belrero.carclub.vlc.view.MyVlcVideoView;

/**
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot. Every
 * view field is public and final and is set once by the constructor.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
   /**
    * The view that bind received; it is the same object as wholeCl, because bind passes its cast
    * root for both parameters.
    */
   private final ConstraintLayout rootView;

   public final ImageView coverIv;

   public final ImageView deleteIv;

   public final LinearLayout deleteLl;

   public final TextView deleteTv;

   public final ImageView downloadIv;

   public final LinearLayout downloadLl;

   public final LinearLayout downloadProgressLl;

   /**
    * Typed as CircleProgressBar, so the view under download_progress_pb must be that class or a
    * subclass, or the cast in bind fails.
    */
   public final CircleProgressBar downloadProgressPb;

   public final TextView downloadProgressTv;

   public final TextView downloadTv;

   public final TextView errorText;

   public final ImageView fullScreenBackIv;

   public final ImageView fullScreenIv;

   /**
    * Looked up and required like the others, so removing the guide_line Guideline from the layout
    * makes bind throw even though it draws nothing of its own.
    */
   public final Guideline guideLine;

   public final RelativeLayout layoutBottom;

   public final LinearLayout loading;

   public final ImageView playOrPauseIv;

   /**
    * Bind casts the view under the player id to MyVlcVideoView without checking its class first,
    * so the layout must declare that class there.
    */
   public final MyVlcVideoView player;

   public final RelativeLayout relativeLive;

   public final TextView tvCurrentIntTime;

   public final TextView tvCurrentTime;

   /**
    * Not found by id: bind takes it from the root view itself, so it always equals getRoot().
    */
   public final ConstraintLayout wholeCl;

   /**
    * Private, so instances come only from bind, which has already checked that every argument is
    * non-null; the constructor only stores the references.
    */
   private ActivityVideoPlayBinding(ConstraintLayout rootView, ImageView coverIv, ImageView deleteIv, LinearLayout deleteLl, TextView deleteTv, ImageView downloadIv, LinearLayout downloadLl, LinearLayout downloadProgressLl, CircleProgressBar downloadProgressPb, TextView downloadProgressTv, TextView downloadTv, TextView errorText, ImageView fullScreenBackIv, ImageView fullScreenIv, Guideline guideLine, RelativeLayout layoutBottom, LinearLayout loading, ImageView playOrPauseIv, MyVlcVideoView player, RelativeLayout relativeLive, TextView tvCurrentIntTime, TextView tvCurrentTime, ConstraintLayout wholeCl) {
      this.rootView = rootView;
      this.coverIv = coverIv;
      this.deleteIv = deleteIv;
      this.deleteLl = deleteLl;
      this.deleteTv = deleteTv;
      this.downloadIv = downloadIv;
      this.downloadLl = downloadLl;
      this.downloadProgressLl = downloadProgressLl;
      this.downloadProgressPb = downloadProgressPb;
      this.downloadProgressTv = downloadProgressTv;
      this.downloadTv = downloadTv;
      this.errorText = errorText;
      this.fullScreenBackIv = fullScreenBackIv;
      this.fullScreenIv = fullScreenIv;
      this.guideLine = guideLine;
      this.layoutBottom = layoutBottom;
      this.loading = loading;
      this.playOrPauseIv = playOrPauseIv;
      this.player = player;
      this.relativeLive = relativeLive;
      this.tvCurrentIntTime = tvCurrentIntTime;
      this.tvCurrentTime = tvCurrentTime;
      this.wholeCl = wholeCl;
   }

   /**
    * Takes the top view of an inflated activity_video_play layout, whether it came from either
    * inflate overload or from a layout inflated elsewhere. findViewById searches the view and all
    * its descendants, so children can sit at any depth. Each lookup runs only when every earlier
    * one succeeded, so the nested ifs stop at the first missing view.
    */
   public static ActivityVideoPlayBinding bind(View view) {
      // Holds the id currently looked up so a missing view can be reported by name.
      int id = R.id.cover_iv;
      // The cast runs before the null check, so a view that exists under this id but has another
      // class throws ClassCastException instead of the missing-view error.
      ImageView coverIv = (ImageView) view.findViewById(R.id.cover_iv);
      if (coverIv != null) {
         id = R.id.delete_iv;
         ImageView deleteIv = (ImageView) view.findViewById(R.id.delete_iv);
         if (deleteIv != null) {
            id = R.id.delete_ll;
            LinearLayout deleteLl = (LinearLayout) view.findViewById(R.id.delete_ll);
            if (deleteLl != null) {
               id = R.id.delete_tv;
               TextView deleteTv = (TextView) view.findViewById(R.id.delete_tv);
               if (deleteTv != null) {
                  id = R.id.download_iv;
                  ImageView downloadIv = (ImageView) view.findViewById(R.id.download_iv);
                  if (downloadIv != null) {
                     id = R.id.download_ll;
                     LinearLayout downloadLl = (LinearLayout) view.findViewById(R.id.download_ll);
                     if (downloadLl != null) {
                        id = R.id.download_progress_ll;
                        LinearLayout downloadProgressLl = (LinearLayout) view.findViewById(R.id.download_progress_ll);
                        if (downloadProgressLl != null) {
                           id = R.id.download_progress_pb;
                           CircleProgressBar downloadProgressPb = (CircleProgressBar) view.findViewById(R.id.download_progress_pb);
                           if (downloadProgressPb != null) {
                              id = R.id.download_progress_tv;
                              TextView downloadProgressTv = (TextView) view.findViewById(R.id.download_progress_tv);
                              if (downloadProgressTv != null) {
                                 id = R.id.download_tv;
                                 TextView downloadTv = (TextView) view.findViewById(R.id.download_tv);
                                 if (downloadTv != null) {
                                    id = R.id.error_text;
                                    TextView errorText = (TextView) view.findViewById(R.id.error_text);
                                    if (errorText != null) {
                                       id = R.id.full_screen_back_iv;
                                       ImageView fullScreenBackIv = (ImageView) view.findViewById(R.id.full_screen_back_iv);
                                       if (fullScreenBackIv != null) {
                                          id = R.id.full_screen_iv;
                                          ImageView fullScreenIv = (ImageView) view.findViewById(R.id.full_screen_iv);
                                          if (fullScreenIv != null) {
                                             id = R.id.guide_line;
                                             Guideline guideLine = (Guideline) view.findViewById(R.id.guide_line);
                                             if (guideLine != null) {
                                                id = R.id.layout_bottom;
                                                RelativeLayout layoutBottom = (RelativeLayout) view.findViewById(R.id.layout_bottom);
                                                if (layoutBottom != null) {
                                                   id = R.id.loading;
                                                   LinearLayout loading = (LinearLayout) view.findViewById(R.id.loading);
                                                   if (loading != null) {
                                                      id = R.id.play_or_pause_iv;
                                                      ImageView playOrPauseIv = (ImageView) view.findViewById(R.id.play_or_pause_iv);
                                                      if (playOrPauseIv != null) {
                                                         id = R.id.player;
                                                         MyVlcVideoView player = (MyVlcVideoView) view.findViewById(R.id.player);
                                                         if (player != null) {
                                                            id = R.id.relative_live;
                                                            RelativeLayout relativeLive = (RelativeLayout) view.findViewById(R.id.relative_live);
                                                            if (relativeLive != null) {
                                                               id = R.id.tv_current_int_time;
                                                               TextView tvCurrentIntTime = (TextView) view.findViewById(R.id.tv_current_int_time);
                                                               if (tvCurrentIntTime != null) {
                                                                  id = R.id.tv_current_time;
                                                                  TextView tvCurrentTime = (TextView) view.findViewById(R.id.tv_current_time);
                                                                  if (tvCurrentTime != null) {
                                                                     // Reached only when all twenty-one lookups
                                                                     // succeeded; casting the argument itself requires
                                                                     // the layout's root to be a ConstraintLayout.
                                                                     ConstraintLayout wholeCl = (ConstraintLayout) view;
                                                                     // wholeCl is passed twice, once as rootView and once
                                                                     // as the public wholeCl field, so both names refer
                                                                     // to one object.
                                                                     return new ActivityVideoPlayBinding(wholeCl, coverIv, deleteIv, deleteLl, deleteTv, downloadIv, downloadLl, downloadProgressLl, downloadProgressPb, downloadProgressTv, downloadTv, errorText, fullScreenBackIv, fullScreenIv, guideLine, layoutBottom, loading, playOrPauseIv, player, relativeLive, tvCurrentIntTime, tvCurrentTime, wholeCl);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from whichever null check failed first, with id still holding that lookup's
      // resource id. For example, if cover_iv is present but delete_iv is missing, the message
      // names delete_iv, because id was set to it just before its lookup and never advanced. Only
      // that first missing view is reported. getResourceName returns the full name in
      // package:type/entry form.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   /**
    * Inflates without a parent, so no container supplies layout parameters for the root, and the
    * caller must place getRoot() itself.
    */
   public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * parent may be null only when attachToParent is false, because the attach step calls
    * parent.addView.
    */
   public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passes false instead of attachToParent so that inflate returns the layout's own top view
      // rather than parent. With true, it would return parent, and bind would search and cast the
      // wrong root. A non-null parent still supplies layout parameters for the root.
      View view = inflater.inflate(R.layout.activity_video_play, parent, false);
      if (attachToParent) {
         // Attaching happens before bind, so if bind then throws, the view remains added to
         // parent.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
