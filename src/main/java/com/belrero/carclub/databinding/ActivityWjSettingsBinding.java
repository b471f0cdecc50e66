/*
 * Gives typed access to the views of the activity_wj_settings layout. The layout is either
 * inflated here or an already inflated view tree is wrapped. Both inflate overloads end in bind,
 * which looks up each required child by resource ID in a fixed order. The first ID that is not
 * found stops the lookup, and its resource name is reported in a NullPointerException. When all
 * IDs are found, the private constructor stores the views in public final fields. Those fields
 * never change after that.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * Instances are created only by bind, after each of the 21 child lookups has succeeded, so none of
 * the stored views is null. The binding holds no listeners or state of its own; callers read the
 * fields and wire behavior themselves.
 */
public final class ActivityWjSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both CheckBox fields are plain references; nothing here reads or sets their checked state.
   */
  @NonNull
  public final CheckBox cbCloudElectronicDog;

  @NonNull
  public final CheckBox cbSoundRecording;

  /**
   * The eleven LinearLayout fields are stored without any click handling, so any action on them
   * comes from the caller.
   */
  @NonNull
  public final LinearLayout llBindWifiPwd;

  @NonNull
  public final LinearLayout llMemoryCardFormatting;

  @NonNull
  public final LinearLayout llMonitorTime;

  @NonNull
  public final LinearLayout llParkingSensingSensitivitySetting;

  @NonNull
  public final LinearLayout llRecorderUpgrade;

  @NonNull
  public final LinearLayout llRecorderVolume;

  @NonNull
  public final LinearLayout llRestoreFactorySettings;

  @NonNull
  public final LinearLayout llSimCard;

  @NonNull
  public final LinearLayout llVideoRecordingDuration;

  @NonNull
  public final LinearLayout llVideoSensingSensitivity;

  @NonNull
  public final LinearLayout llWifiLiveResolution;

  /**
   * The eight TextView fields are stored with whatever text the layout inflated; nothing here
   * writes to them.
   */
  @NonNull
  public final TextView tvBindWifiName;

  @NonNull
  public final TextView tvBindWifiPwd;

  @NonNull
  public final TextView tvMonitorTime;

  @NonNull
  public final TextView tvParkingSensingSensitivityGrade;

  @NonNull
  public final TextView tvRecorderVolume;

  @NonNull
  public final TextView tvVideoRecordingDuration;

  @NonNull
  public final TextView tvVideoSensingSensitivityGrade;

  @NonNull
  public final TextView tvWifiLiveResolution;

  /**
   * Private so that the null checks in bind cannot be bypassed; the argument order must match the
   * call at the end of bind.
   */
  private ActivityWjSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCloudElectronicDog, @NonNull CheckBox cbSoundRecording,
      @NonNull LinearLayout llBindWifiPwd, @NonNull LinearLayout llMemoryCardFormatting,
      @NonNull LinearLayout llMonitorTime, @NonNull LinearLayout llParkingSensingSensitivitySetting,
      @NonNull LinearLayout llRecorderUpgrade, @NonNull LinearLayout llRecorderVolume,
      @NonNull LinearLayout llRestoreFactorySettings, @NonNull LinearLayout llSimCard,
      @NonNull LinearLayout llVideoRecordingDuration, @NonNull LinearLayout llVideoSensingSensitivity,
      @NonNull LinearLayout llWifiLiveResolution, @NonNull TextView tvBindWifiName,
      @NonNull TextView tvBindWifiPwd, @NonNull TextView tvMonitorTime,
      @NonNull TextView tvParkingSensingSensitivityGrade, @NonNull TextView tvRecorderVolume,
      @NonNull TextView tvVideoRecordingDuration, @NonNull TextView tvVideoSensingSensitivityGrade,
      @NonNull TextView tvWifiLiveResolution) {
    this.rootView = rootView;
    this.cbCloudElectronicDog = cbCloudElectronicDog;
    this.cbSoundRecording = cbSoundRecording;
    this.llBindWifiPwd = llBindWifiPwd;
    this.llMemoryCardFormatting = llMemoryCardFormatting;
    this.llMonitorTime = llMonitorTime;
    this.llParkingSensingSensitivitySetting = llParkingSensingSensitivitySetting;
    this.llRecorderUpgrade = llRecorderUpgrade;
    this.llRecorderVolume = llRecorderVolume;
    this.llRestoreFactorySettings = llRestoreFactorySettings;
    this.llSimCard = llSimCard;
    this.llVideoRecordingDuration = llVideoRecordingDuration;
    this.llVideoSensingSensitivity = llVideoSensingSensitivity;
    this.llWifiLiveResolution = llWifiLiveResolution;
    this.tvBindWifiName = tvBindWifiName;
    this.tvBindWifiPwd = tvBindWifiPwd;
    this.tvMonitorTime = tvMonitorTime;
    this.tvParkingSensingSensitivityGrade = tvParkingSensingSensitivityGrade;
    this.tvRecorderVolume = tvRecorderVolume;
    this.tvVideoRecordingDuration = tvVideoRecordingDuration;
    this.tvVideoSensingSensitivityGrade = tvVideoSensingSensitivityGrade;
    this.tvWifiLiveResolution = tvWifiLiveResolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityWjSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout parameters
    // for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWjSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout parameters from the container,
    // while false keeps it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_wj_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // The lookups search only the subtree of root, so attaching first has no effect on which views
    // are found.
    return bind(root);
  }

  @NonNull
  public static ActivityWjSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below; the block can
    // otherwise end only through the return.
    missingId: {
      // The lookup order decides which ID is reported when several are absent. For example, if
      // both cb_sound_recording and tv_monitor_time were missing, the break at the second lookup
      // would report cb_sound_recording.
      id = R.id.cb_cloud_electronic_dog;
      CheckBox cbCloudElectronicDog = rootView.findViewById(id);
      if (cbCloudElectronicDog == null) {
        break missingId;
      }

      id = R.id.cb_sound_recording;
      CheckBox cbSoundRecording = rootView.findViewById(id);
      if (cbSoundRecording == null) {
        break missingId;
      }

      id = R.id.ll_bind_wifi_pwd;
      LinearLayout llBindWifiPwd = rootView.findViewById(id);
      if (llBindWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_memory_card_formatting;
      LinearLayout llMemoryCardFormatting = rootView.findViewById(id);
      if (llMemoryCardFormatting == null) {
        break missingId;
      }

      id = R.id.ll_monitor_time;
      LinearLayout llMonitorTime = rootView.findViewById(id);
      if (llMonitorTime == null) {
        break missingId;
      }

      id = R.id.ll_parking_sensing_sensitivity_setting;
      LinearLayout llParkingSensingSensitivitySetting = rootView.findViewById(id);
      if (llParkingSensingSensitivitySetting == null) {
        break missingId;
      }

      id = R.id.ll_recorder_upgrade;
      LinearLayout llRecorderUpgrade = rootView.findViewById(id);
      if (llRecorderUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_recorder_volume;
      LinearLayout llRecorderVolume = rootView.findViewById(id);
      if (llRecorderVolume == null) {
        break missingId;
      }

      id = R.id.ll_restore_factory_settings;
      LinearLayout llRestoreFactorySettings = rootView.findViewById(id);
      if (llRestoreFactorySettings == null) {
        break missingId;
      }

      id = R.id.ll_sim_card;
      LinearLayout llSimCard = rootView.findViewById(id);
      if (llSimCard == null) {
        break missingId;
      }

      id = R.id.ll_video_recording_duration;
      LinearLayout llVideoRecordingDuration = rootView.findViewById(id);
      if (llVideoRecordingDuration == null) {
        break missingId;
      }

      id = R.id.ll_video_sensing_sensitivity;
      LinearLayout llVideoSensingSensitivity = rootView.findViewById(id);
      if (llVideoSensingSensitivity == null) {
        break missingId;
      }

      id = R.id.ll_wifi_live_resolution;
      LinearLayout llWifiLiveResolution = rootView.findViewById(id);
      if (llWifiLiveResolution == null) {
        break missingId;
      }

      id = R.id.tv_bind_wifi_name;
      TextView tvBindWifiName = rootView.findViewById(id);
      if (tvBindWifiName == null) {
        break missingId;
      }

      id = R.id.tv_bind_wifi_pwd;
      TextView tvBindWifiPwd = rootView.findViewById(id);
      if (tvBindWifiPwd == null) {
        break missingId;
      }

      id = R.id.tv_monitor_time;
      TextView tvMonitorTime = rootView.findViewById(id);
      if (tvMonitorTime == null) {
        break missingId;
      }

      id = R.id.tv_parking_sensing_sensitivity_grade;
      TextView tvParkingSensingSensitivityGrade = rootView.findViewById(id);
      if (tvParkingSensingSensitivityGrade == null) {
        break missingId;
      }

      id = R.id.tv_recorder_volume;
      TextView tvRecorderVolume = rootView.findViewById(id);
      if (tvRecorderVolume == null) {
        break missingId;
      }

      id = R.id.tv_video_recording_duration;
      TextView tvVideoRecordingDuration = rootView.findViewById(id);
      if (tvVideoRecordingDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_sensing_sensitivity_grade;
      TextView tvVideoSensingSensitivityGrade = rootView.findViewById(id);
      if (tvVideoSensingSensitivityGrade == null) {
        break missingId;
      }

      id = R.id.tv_wifi_live_resolution;
      TextView tvWifiLiveResolution = rootView.findViewById(id);
      if (tvWifiLiveResolution == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass. A root of another type would
      // throw ClassCastException here, not the missing-view exception.
      return new ActivityWjSettingsBinding((LinearLayout) rootView, cbCloudElectronicDog,
          cbSoundRecording, llBindWifiPwd, llMemoryCardFormatting, llMonitorTime,
          llParkingSensingSensitivitySetting, llRecorderUpgrade, llRecorderVolume,
          llRestoreFactorySettings, llSimCard, llVideoRecordingDuration, llVideoSensingSensitivity,
          llWifiLiveResolution, tvBindWifiName, tvBindWifiPwd, tvMonitorTime,
          tvParkingSensingSensitivityGrade, tvRecorderVolume, tvVideoRecordingDuration,
          tvVideoSensingSensitivityGrade, tvWifiLiveResolution);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view, instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
