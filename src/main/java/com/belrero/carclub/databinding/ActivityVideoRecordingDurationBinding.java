/*
 * Binds the activity_video_recording_duration layout, whose root must be a LinearLayout, into
 * three ImageView and three LinearLayout fields, one of each for the entries named 1min, 3min and
 * 5min. The inflate overloads build the layout and pass its top view to bind. Bind looks up the
 * six children in a fixed order, throws on the first one missing, and otherwise calls the private
 * constructor. getRoot returns that top view.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityVideoRecordingDurationBinding implements ViewBinding {
   /**
    * The view given to bind, cast to LinearLayout there; getRoot returns it unchanged.
    */
   private final LinearLayout rootView;

   public final ImageView ivVideoRecordingDuration1min;

   public final ImageView ivVideoRecordingDuration3min;

   public final ImageView ivVideoRecordingDuration5min;

   public final LinearLayout llVideoRecordingDuration1min;

   public final LinearLayout llVideoRecordingDuration3min;

   public final LinearLayout llVideoRecordingDuration5min;

   private ActivityVideoRecordingDurationBinding(LinearLayout rootView, ImageView ivVideoRecordingDuration1min, ImageView ivVideoRecordingDuration3min, ImageView ivVideoRecordingDuration5min, LinearLayout llVideoRecordingDuration1min, LinearLayout llVideoRecordingDuration3min, LinearLayout llVideoRecordingDuration5min) {
      this.rootView = rootView;
      this.ivVideoRecordingDuration1min = ivVideoRecordingDuration1min;
      this.ivVideoRecordingDuration3min = ivVideoRecordingDuration3min;
      this.ivVideoRecordingDuration5min = ivVideoRecordingDuration5min;
      this.llVideoRecordingDuration1min = llVideoRecordingDuration1min;
      this.llVideoRecordingDuration3min = llVideoRecordingDuration3min;
      this.llVideoRecordingDuration5min = llVideoRecordingDuration5min;
   }

   /**
    * Checks the six ids in declaration order, each only after the previous one succeeded. A view
    * that is present under one of these ids but has another class fails its cast with
    * ClassCastException before any null check.
    */
   public static ActivityVideoRecordingDurationBinding bind(View view) {
      // Holds the id currently looked up so a missing view can be reported by name.
      int id = R.id.iv_video_recording_duration_1min;
      ImageView ivVideoRecordingDuration1min = (ImageView) view.findViewById(R.id.iv_video_recording_duration_1min);
      if (ivVideoRecordingDuration1min != null) {
         id = R.id.iv_video_recording_duration_3min;
         ImageView ivVideoRecordingDuration3min = (ImageView) view.findViewById(R.id.iv_video_recording_duration_3min);
         if (ivVideoRecordingDuration3min != null) {
            id = R.id.iv_video_recording_duration_5min;
            ImageView ivVideoRecordingDuration5min = (ImageView) view.findViewById(R.id.iv_video_recording_duration_5min);
            if (ivVideoRecordingDuration5min != null) {
               id = R.id.ll_video_recording_duration_1min;
               LinearLayout llVideoRecordingDuration1min = (LinearLayout) view.findViewById(R.id.ll_video_recording_duration_1min);
               if (llVideoRecordingDuration1min != null) {
                  id = R.id.ll_video_recording_duration_3min;
                  LinearLayout llVideoRecordingDuration3min = (LinearLayout) view.findViewById(R.id.ll_video_recording_duration_3min);
                  if (llVideoRecordingDuration3min != null) {
                     id = R.id.ll_video_recording_duration_5min;
                     LinearLayout llVideoRecordingDuration5min = (LinearLayout) view.findViewById(R.id.ll_video_recording_duration_5min);
                     if (llVideoRecordingDuration5min != null) {
                        // Runs only when all six children were found; the cast of view requires
                        // the layout's root to be a LinearLayout.
                        return new ActivityVideoRecordingDurationBinding((LinearLayout)view, ivVideoRecordingDuration1min, ivVideoRecordingDuration3min, ivVideoRecordingDuration5min, llVideoRecordingDuration1min, llVideoRecordingDuration3min, llVideoRecordingDuration5min);
                     }
                  }
               }
            }
         }
      }

      // id holds the first id whose lookup returned null. For example, with the 1min and 3min
      // images present and the 5min image absent, the message names
      // iv_video_recording_duration_5min.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ActivityVideoRecordingDurationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityVideoRecordingDurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so that the call returns the layout's top view, which is
      // the view bind must search. Attaching is done separately below and needs a non-null parent.
      View view = inflater.inflate(R.layout.activity_video_recording_duration, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
