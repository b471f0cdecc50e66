/*
 * Binds the activity_violation_querysite layout into eleven public final fields: two EditText
 * inputs, a TextView named as the query button, and several rows, labels and icons. The inflate
 * overloads inflate the layout and pass its root to bind. Bind looks up each child by id in order,
 * throws on the first one missing, and otherwise builds the binding through the private
 * constructor. getRoot returns the root, which must be a LinearLayout. Several R.id constants,
 * such as violation_plate_numbe and violation_query_btn, are shared with the querycar binding, but
 * each bind searches only the tree it is given.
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

public final class ActivityViolationQuerysiteBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ImageView chebaoImagethree;

   public final LinearLayout querysiteCartypeLl;

   public final TextView querysiteCartypeTv;

   public final TextView querysiteCheckCityCarcode;

   public final LinearLayout querysiteCjhLl;

   public final ImageView querysiteCjhQuestionIcon;

   /**
    * Typed as plain View, so any view class is accepted under querysite_cjh_view; bind only checks
    * that it is present.
    */
   public final View querysiteCjhView;

   /**
    * Declared as LinearLayout despite the Rl suffix, and bind casts to that class.
    */
   public final LinearLayout querysiteCxydbxzQuestionRl;

   public final EditText violationIdentificationNumber;

   public final EditText violationPlateNumbe;

   public final TextView violationQueryBtn;

   private ActivityViolationQuerysiteBinding(LinearLayout rootView, ImageView chebaoImagethree, LinearLayout querysiteCartypeLl, TextView querysiteCartypeTv, TextView querysiteCheckCityCarcode, LinearLayout querysiteCjhLl, ImageView querysiteCjhQuestionIcon, View querysiteCjhView, LinearLayout querysiteCxydbxzQuestionRl, EditText violationIdentificationNumber, EditText violationPlateNumbe, TextView violationQueryBtn) {
      this.rootView = rootView;
      this.chebaoImagethree = chebaoImagethree;
      this.querysiteCartypeLl = querysiteCartypeLl;
      this.querysiteCartypeTv = querysiteCartypeTv;
      this.querysiteCheckCityCarcode = querysiteCheckCityCarcode;
      this.querysiteCjhLl = querysiteCjhLl;
      this.querysiteCjhQuestionIcon = querysiteCjhQuestionIcon;
      this.querysiteCjhView = querysiteCjhView;
      this.querysiteCxydbxzQuestionRl = querysiteCxydbxzQuestionRl;
      this.violationIdentificationNumber = violationIdentificationNumber;
      this.violationPlateNumbe = violationPlateNumbe;
      this.violationQueryBtn = violationQueryBtn;
   }

   /**
    * Walks the eleven ids in field order, each lookup running only after the previous one
    * succeeded. A present view of the wrong class throws ClassCastException at its cast, ahead of
    * the missing-view error.
    */
   public static ActivityViolationQuerysiteBinding bind(View view) {
      // Holds the id currently looked up so a missing view can be reported by name.
      int id = R.id.chebao_imagethree;
      ImageView chebaoImagethree = (ImageView) view.findViewById(R.id.chebao_imagethree);
      if (chebaoImagethree != null) {
         id = R.id.querysite_cartype_ll;
         LinearLayout querysiteCartypeLl = (LinearLayout) view.findViewById(R.id.querysite_cartype_ll);
         if (querysiteCartypeLl != null) {
            id = R.id.querysite_cartype_tv;
            TextView querysiteCartypeTv = (TextView) view.findViewById(R.id.querysite_cartype_tv);
            if (querysiteCartypeTv != null) {
               id = R.id.querysite_check_city_carcode;
               TextView querysiteCheckCityCarcode = (TextView) view.findViewById(R.id.querysite_check_city_carcode);
               if (querysiteCheckCityCarcode != null) {
                  id = R.id.querysite_cjh_ll;
                  LinearLayout querysiteCjhLl = (LinearLayout) view.findViewById(R.id.querysite_cjh_ll);
                  if (querysiteCjhLl != null) {
                     id = R.id.querysite_cjh_question_icon;
                     ImageView querysiteCjhQuestionIcon = (ImageView) view.findViewById(R.id.querysite_cjh_question_icon);
                     if (querysiteCjhQuestionIcon != null) {
                        id = R.id.querysite_cjh_view;
                        // Reuses id, which was just set to this constant, and needs no cast
                        // because the field is typed View.
                        View querysiteCjhView = view.findViewById(id);
                        if (querysiteCjhView != null) {
                           id = R.id.querysite_cxydbxz_question_rl;
                           LinearLayout querysiteCxydbxzQuestionRl = (LinearLayout) view.findViewById(R.id.querysite_cxydbxz_question_rl);
                           if (querysiteCxydbxzQuestionRl != null) {
                              id = R.id.violation_identification_number;
                              EditText violationIdentificationNumber = (EditText) view.findViewById(R.id.violation_identification_number);
                              if (violationIdentificationNumber != null) {
                                 id = R.id.violation_plate_numbe;
                                 EditText violationPlateNumbe = (EditText) view.findViewById(R.id.violation_plate_numbe);
                                 if (violationPlateNumbe != null) {
                                    id = R.id.violation_query_btn;
                                    TextView violationQueryBtn = (TextView) view.findViewById(R.id.violation_query_btn);
                                    if (violationQueryBtn != null) {
                                       // Reached only after all eleven lookups succeed; the cast
                                       // requires the layout's root to be a LinearLayout.
                                       return new ActivityViolationQuerysiteBinding((LinearLayout)view, chebaoImagethree, querysiteCartypeLl, querysiteCartypeTv, querysiteCheckCityCarcode, querysiteCjhLl, querysiteCjhQuestionIcon, querysiteCjhView, querysiteCxydbxzQuestionRl, violationIdentificationNumber, violationPlateNumbe, violationQueryBtn);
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

      // id names the first absent view. For example, if the first nine views are found but
      // violation_plate_numbe is missing, the message names violation_plate_numbe, and
      // violation_query_btn is never checked.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ActivityViolationQuerysiteBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityViolationQuerysiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Keeps attachToRoot false so that inflate returns the layout's root for bind rather than
      // parent. Attaching is done manually below, which requires a non-null parent when
      // attachToParent is true.
      View view = inflater.inflate(R.layout.activity_violation_querysite, parent, false);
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
