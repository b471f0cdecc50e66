/*
 * Binds the recorder-settings layout to typed fields for its two checkboxes, eleven LinearLayout
 * rows and eight TextViews. Both inflate methods build the tree from
 * R.layout.activity_recorder_settings and pass its root to bind. bind looks up all twenty-one
 * children in a fixed order and hands them to the private constructor. Unlike bindings that wrap
 * included layouts, every field here is a direct view reference. A missing id stops the binding
 * with a NullPointerException that names it.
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

public final class ActivityRecorderSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only stores these checkbox references and registers no listeners, so any
   * checked-state handling is up to the caller.
   */
  @NonNull
  public final CheckBox cbCloudElectronicDog;

  @NonNull
  public final CheckBox cbSoundRecording;

  /**
   * These LinearLayout fields and the TextView fields further down are independent references.
   * Nothing in this class links a row to a text, so any such pairing is the caller's choice.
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
   * The TextView fields are stored as found, and this class never sets or reads their text.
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
   * Private, so the only route to an instance is bind, after all twenty-one lookups have returned
   * non-null views.
   */
  private ActivityRecorderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCloudElectronicDog, @NonNull CheckBox cbSoundRecording,
      @NonNull LinearLayout llBindWifiPwd, @NonNull LinearLayout llMemoryCardFormatting,
      @NonNull LinearLayout llMonitorTime,
      @NonNull LinearLayout llParkingSensingSensitivitySetting,
      @NonNull LinearLayout llRecorderUpgrade, @NonNull LinearLayout llRecorderVolume,
      @NonNull LinearLayout llRestoreFactorySettings, @NonNull LinearLayout llSimCard,
      @NonNull LinearLayout llVideoRecordingDuration, @NonNull LinearLayout llVideoSensingSensitivity,
      @NonNull LinearLayout llWifiLiveResolution, @NonNull TextView tvBindWifiName,
      @NonNull TextView tvBindWifiPwd, @NonNull TextView tvMonitorTime,
      @NonNull TextView tvParkingSensingSensitivityGrade, @NonNull TextView tvRecorderVolume,
      @NonNull TextView tvVideoRecordingDuration,
      @NonNull TextView tvVideoSensingSensitivityGrade, @NonNull TextView tvWifiLiveResolution) {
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
    return rootView;
  }

  @NonNull
  public static ActivityRecorderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecorderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams. Attaching is done by hand
    // below, so the returned binding still wraps the layout's own root.
    View root = inflater.inflate(R.layout.activity_recorder_settings, parent, false);
    // When attachToParent is true, the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecorderSettingsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups happen in declaration order and stop at the first miss. For example, if both
    // cb_sound_recording and tv_monitor_time were absent, only cb_sound_recording would be
    // reported.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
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

      // Each id is stored in the shared variable before its lookup. That is what lets the error
      // path below name whichever view was missing.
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

      // Last lookup. Once it passes, every constructor argument is known to be non-null.
      id = R.id.tv_wifi_live_resolution;
      TextView tvWifiLiveResolution = rootView.findViewById(id);
      if (tvWifiLiveResolution == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout and throws
      // ClassCastException otherwise, even when every child was found.
      return new ActivityRecorderSettingsBinding((LinearLayout) rootView, cbCloudElectronicDog,
          cbSoundRecording, llBindWifiPwd, llMemoryCardFormatting, llMonitorTime,
          llParkingSensingSensitivitySetting, llRecorderUpgrade, llRecorderVolume,
          llRestoreFactorySettings, llSimCard, llVideoRecordingDuration, llVideoSensingSensitivity,
          llWifiLiveResolution, tvBindWifiName, tvBindWifiPwd, tvMonitorTime,
          tvParkingSensingSensitivityGrade, tvRecorderVolume, tvVideoRecordingDuration,
          tvVideoSensingSensitivityGrade, tvWifiLiveResolution);
    }
    // Reached only by leaving the block early. getResourceName turns the id into its full name,
    // for example ending in id/tv_wifi_live_resolution, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
