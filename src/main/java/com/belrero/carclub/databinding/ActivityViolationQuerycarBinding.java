/*
 * Binds the activity_violation_querycar layout into public final fields. The layout holds three
 * EditText inputs, a TextView named as the query button, and several rows, labels and icons.
 * Either inflate overload inflates the layout and passes its top view to bind. Bind fetches
 * sixteen required children by id in a fixed sequence and hands them to the private constructor,
 * and getRoot returns that top view, which must be a LinearLayout. A missing child stops bind with
 * a NullPointerException that names it, and a child of the wrong class stops it with a
 * ClassCastException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * Every public field is final and set only by the constructor, so a binding keeps the same views
 * for its whole life.
 */
public final class ActivityViolationQuerycarBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ImageView chebaoImagethree;

   public final LinearLayout gainsborolayout;

   public final LinearLayout querycarCartypeLl;

   public final TextView querycarCartypeTv;

   public final TextView querycarCheckCityCarcode;

   public final LinearLayout querycarCjhLl;

   public final ImageView querycarCjhQuestionIcon;

   /**
    * Typed as plain View, so any view class under querycar_cjh_view satisfies bind; only its
    * presence is checked.
    */
   public final View querycarCjhView;

   /**
    * Declared as LinearLayout despite the Rl suffix; bind casts to LinearLayout, so the layout
    * must use that class or a subclass here.
    */
   public final LinearLayout querycarCxydbxzQuestionRl;

   public final LinearLayout querycarFdjhLl;

   public final ImageView querycarFdjhQuestionIcon;

   /**
    * Also a plain View, checked for presence only, like querycarCjhView.
    */
   public final View querycarFdjhView;

   /**
    * The three inputs are typed EditText, so callers can read and set their text directly; a plain
    * TextView under these ids would fail the cast in bind.
    */
   public final EditText violationEngineNumber;

   public final EditText violationIdentificationNumber;

   public final EditText violationPlateNumbe;

   /**
    * Typed as TextView rather than Button, so the layout may use a TextView or any subclass,
    * Button included.
    */
   public final TextView violationQueryBtn;

   private ActivityViolationQuerycarBinding(LinearLayout rootView, ImageView chebaoImagethree, LinearLayout gainsborolayout, LinearLayout querycarCartypeLl, TextView querycarCartypeTv, TextView querycarCheckCityCarcode, LinearLayout querycarCjhLl, ImageView querycarCjhQuestionIcon, View querycarCjhView, LinearLayout querycarCxydbxzQuestionRl, LinearLayout querycarFdjhLl, ImageView querycarFdjhQuestionIcon, View querycarFdjhView, EditText violationEngineNumber, EditText violationIdentificationNumber, EditText violationPlateNumbe, TextView violationQueryBtn) {
      this.rootView = rootView;
      this.chebaoImagethree = chebaoImagethree;
      this.gainsborolayout = gainsborolayout;
      this.querycarCartypeLl = querycarCartypeLl;
      this.querycarCartypeTv = querycarCartypeTv;
      this.querycarCheckCityCarcode = querycarCheckCityCarcode;
      this.querycarCjhLl = querycarCjhLl;
      this.querycarCjhQuestionIcon = querycarCjhQuestionIcon;
      this.querycarCjhView = querycarCjhView;
      this.querycarCxydbxzQuestionRl = querycarCxydbxzQuestionRl;
      this.querycarFdjhLl = querycarFdjhLl;
      this.querycarFdjhQuestionIcon = querycarFdjhQuestionIcon;
      this.querycarFdjhView = querycarFdjhView;
      this.violationEngineNumber = violationEngineNumber;
      this.violationIdentificationNumber = violationIdentificationNumber;
      this.violationPlateNumbe = violationPlateNumbe;
      this.violationQueryBtn = violationQueryBtn;
   }

   /**
    * Looks up the children in field order, each guarded by the previous success, searching the
    * whole subtree of view.
    */
   public static ActivityViolationQuerycarBinding bind(View view) {
      // Holds the id currently looked up so a missing view can be reported by name.
      int id = R.id.chebao_imagethree;
      ImageView chebaoImagethree = (ImageView) view.findViewById(R.id.chebao_imagethree);
      if (chebaoImagethree != null) {
         id = R.id.gainsborolayout;
         LinearLayout gainsborolayout = (LinearLayout) view.findViewById(R.id.gainsborolayout);
         if (gainsborolayout != null) {
            id = R.id.querycar_cartype_ll;
            LinearLayout querycarCartypeLl = (LinearLayout) view.findViewById(R.id.querycar_cartype_ll);
            if (querycarCartypeLl != null) {
               id = R.id.querycar_cartype_tv;
               TextView querycarCartypeTv = (TextView) view.findViewById(R.id.querycar_cartype_tv);
               if (querycarCartypeTv != null) {
                  id = R.id.querycar_check_city_carcode;
                  TextView querycarCheckCityCarcode = (TextView) view.findViewById(R.id.querycar_check_city_carcode);
                  if (querycarCheckCityCarcode != null) {
                     id = R.id.querycar_cjh_ll;
                     LinearLayout querycarCjhLl = (LinearLayout) view.findViewById(R.id.querycar_cjh_ll);
                     if (querycarCjhLl != null) {
                        id = R.id.querycar_cjh_question_icon;
                        ImageView querycarCjhQuestionIcon = (ImageView) view.findViewById(R.id.querycar_cjh_question_icon);
                        if (querycarCjhQuestionIcon != null) {
                           id = R.id.querycar_cjh_view;
                           // Passes id, which was just set to the same constant, and skips the
                           // cast because the field is typed View.
                           View querycarCjhView = view.findViewById(id);
                           if (querycarCjhView != null) {
                              id = R.id.querycar_cxydbxz_question_rl;
                              LinearLayout querycarCxydbxzQuestionRl = (LinearLayout) view.findViewById(R.id.querycar_cxydbxz_question_rl);
                              if (querycarCxydbxzQuestionRl != null) {
                                 id = R.id.querycar_fdjh_ll;
                                 LinearLayout querycarFdjhLl = (LinearLayout) view.findViewById(R.id.querycar_fdjh_ll);
                                 if (querycarFdjhLl != null) {
                                    id = R.id.querycar_fdjh_question_icon;
                                    ImageView querycarFdjhQuestionIcon = (ImageView) view.findViewById(R.id.querycar_fdjh_question_icon);
                                    if (querycarFdjhQuestionIcon != null) {
                                       id = R.id.querycar_fdjh_view;
                                       View querycarFdjhView = view.findViewById(id);
                                       if (querycarFdjhView != null) {
                                          id = R.id.violation_engine_number;
                                          EditText violationEngineNumber = (EditText) view.findViewById(R.id.violation_engine_number);
                                          if (violationEngineNumber != null) {
                                             id = R.id.violation_identification_number;
                                             EditText violationIdentificationNumber = (EditText) view.findViewById(R.id.violation_identification_number);
                                             if (violationIdentificationNumber != null) {
                                                id = R.id.violation_plate_numbe;
                                                EditText violationPlateNumbe = (EditText) view.findViewById(R.id.violation_plate_numbe);
                                                if (violationPlateNumbe != null) {
                                                   id = R.id.violation_query_btn;
                                                   TextView violationQueryBtn = (TextView) view.findViewById(R.id.violation_query_btn);
                                                   if (violationQueryBtn != null) {
                                                      // Reached only after all sixteen lookups succeed;
                                                      // casting view requires a LinearLayout root.
                                                      return new ActivityViolationQuerycarBinding((LinearLayout)view, chebaoImagethree, gainsborolayout, querycarCartypeLl, querycarCartypeTv, querycarCheckCityCarcode, querycarCjhLl, querycarCjhQuestionIcon, querycarCjhView, querycarCxydbxzQuestionRl, querycarFdjhLl, querycarFdjhQuestionIcon, querycarFdjhView, violationEngineNumber, violationIdentificationNumber, violationPlateNumbe, violationQueryBtn);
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

      // Reports only the first failure. If querycar_cjh_view and querycar_fdjh_view were both
      // absent, the message would name querycar_cjh_view, because its null check ends the chain
      // before the later id is stored.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ActivityViolationQuerycarBinding inflate(LayoutInflater inflater) {
      // A null parent with attach set to false yields a detached root, with no container to supply
      // its layout parameters.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityViolationQuerycarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so that the returned view is the layout's own root, which bind
      // needs. When attachToParent is true, parent must be non-null for the addView below.
      View view = inflater.inflate(R.layout.activity_violation_querycar, parent, false);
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
