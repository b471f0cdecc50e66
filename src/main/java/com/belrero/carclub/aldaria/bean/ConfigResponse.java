/*
 * Holds a flat set of device settings and status values as private int and String fields, each
 * reached through one plain getter and one plain setter. No method checks a range, converts a unit
 * or ties one field to another, so callers fill the object field by field and read it back in any
 * order. An int left unset reads 0 and a String left unset reads null, so a reader cannot tell a
 * value that was never set from an explicit 0. The class is Serializable, and every field is an
 * int or a String, so an instance serializes whole.
 */
package com.belrero.carclub.aldaria.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing, renaming or retyping any field changes it, and instances serialized before the
 * change then fail to deserialize.
 */
public class ConfigResponse implements Serializable {
    /**
     * Each getter is get plus the field name with its first letter raised, so tools that name
     * properties by JavaBeans rules see the same snake_case names as the fields, e.g.
     * getRecord_quality gives record_quality.
     */
    private int record_quality;
    private int record_duration;
    private int photo_quality;
    /**
     * mute, record_switch and the fields ending in on_off are plain ints, not booleans: nothing
     * here limits them to 0 and 1, so a stored 2 reads back as 2 and a caller must compare the
     * number itself.
     */
    private int mute;
    private int rear_view_mirror;
    private int language;
    /**
     * frontcar_crash_sensitivity and frontcar_crash_sensitivity_ex are two independent ints;
     * setting one leaves the other as it was.
     */
    private int frontcar_crash_sensitivity;
    private int watermark;
    private int record_switch;
    /**
     * firmware_version, otaVersion, modem_version and CMCC_version are kept as the text given,
     * without parsing, so any ordering or comparison of versions is left to the caller.
     */
    private String firmware_version;
    private int curRecordTime;
    private String otaVersion;
    private String wifi_name;
    /**
     * wifiPsd holds the text itself, while set_wifi_password further down is an int; they are
     * separate fields, and a setter on either leaves the other untouched.
     */
    private String wifiPsd;
    /**
     * tf_remain_capacity and tf_total_capacity are stored with no check that remain is at most
     * total; a used share computed as (total - remain) * 100 / total gives 75 for 30 of 120, and
     * throws ArithmeticException while total still holds its default 0.
     */
    private int tf_remain_capacity;
    private int tf_total_capacity;
    private int pack_monitor_on_off;
    private int pack_monitor_sensitivity;
    private int lapse_record_on_off;
    /**
     * The four edog values are independent ints; no setter checks the speeds against each other or
     * against zero.
     */
    private int edog_on_off;//电子狗开关
    private int edog_mute_spreed;//电子狗免打扰速度
    private int edog_over_speed;//电子狗超速开关
    private int edog_offset_speed;//电子狗速度偏移值
    private int cloud_record_on_off;
    private int frontcar_crash_sensitivity_ex;
    private int cloud_record_option;
    private int sound_value;
    private int brightness_value;
    /**
     * Setting device_reset only records the number; no action runs here when it changes.
     */
    private int device_reset;
    private int sim_on_off;
    /**
     * sim_iccid and imei_num are Strings, so long digit runs keep their leading zeros and are not
     * bounded by the int range.
     */
    private String sim_iccid;
    private int sim_signal_intensity;
    private int sim_operator;
    private int network_preference;//网络模式
    private int network_signal_type;
    private int storage_format;//存储格式
    private String imei_num;
    private int device_mode;//设备模式
    private int device_function;//设备功能位置
    private String modem_version;
    private int wifi_on_off;
    private int screen_on_off;
    /**
     * Under JavaBeans rules getSN_num keeps the property name SN_num, because a name whose first
     * two letters are capitals is not lowercased; getCMCC_version likewise keeps CMCC_version.
     */
    private String SN_num;
    private int keyclick_on_off;
    private int set_wifi_password;
    private int support_rear_camera;
    private String CMCC_version;
    /**
     * mnc and mcc are ints, so leading zeros are lost: a value written 01 reads back as 1, and a
     * caller needing fixed-width text must pad it again.
     */
    private int mnc;
    private int mcc;
    private String apn;
    private String ecm_massstrage;

    public int getRecord_quality() {
        return record_quality;
    }

    public void setRecord_quality(int record_quality) {
        this.record_quality = record_quality;
    }

    public int getRecord_duration() {
        return record_duration;
    }

    public void setRecord_duration(int record_duration) {
        this.record_duration = record_duration;
    }

    public int getPhoto_quality() {
        return photo_quality;
    }

    public void setPhoto_quality(int photo_quality) {
        this.photo_quality = photo_quality;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public int getRear_view_mirror() {
        return rear_view_mirror;
    }

    public void setRear_view_mirror(int rear_view_mirror) {
        this.rear_view_mirror = rear_view_mirror;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getFrontcar_crash_sensitivity() {
        return frontcar_crash_sensitivity;
    }

    public void setFrontcar_crash_sensitivity(int frontcar_crash_sensitivity) {
        this.frontcar_crash_sensitivity = frontcar_crash_sensitivity;
    }

    public int getWatermark() {
        return watermark;
    }

    public void setWatermark(int watermark) {
        this.watermark = watermark;
    }

    public int getRecord_switch() {
        return record_switch;
    }

    public void setRecord_switch(int record_switch) {
        this.record_switch = record_switch;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public int getCurRecordTime() {
        return curRecordTime;
    }

    public void setCurRecordTime(int curRecordTime) {
        this.curRecordTime = curRecordTime;
    }

    public String getOtaVersion() {
        return otaVersion;
    }

    public void setOtaVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }

    public String getWifiPsd() {
        return wifiPsd;
    }

    public void setWifiPsd(String wifiPsd) {
        this.wifiPsd = wifiPsd;
    }

    public int getTf_remain_capacity() {
        return tf_remain_capacity;
    }

    public void setTf_remain_capacity(int tf_remain_capacity) {
        this.tf_remain_capacity = tf_remain_capacity;
    }

    public int getTf_total_capacity() {
        return tf_total_capacity;
    }

    public void setTf_total_capacity(int tf_total_capacity) {
        this.tf_total_capacity = tf_total_capacity;
    }

    public int getPack_monitor_on_off() {
        return pack_monitor_on_off;
    }

    public void setPack_monitor_on_off(int pack_monitor_on_off) {
        this.pack_monitor_on_off = pack_monitor_on_off;
    }

    public int getPack_monitor_sensitivity() {
        return pack_monitor_sensitivity;
    }

    public void setPack_monitor_sensitivity(int pack_monitor_sensitivity) {
        this.pack_monitor_sensitivity = pack_monitor_sensitivity;
    }

    public int getLapse_record_on_off() {
        return lapse_record_on_off;
    }

    public void setLapse_record_on_off(int lapse_record_on_off) {
        this.lapse_record_on_off = lapse_record_on_off;
    }

    public int getEdog_on_off() {
        return edog_on_off;
    }

    public void setEdog_on_off(int edog_on_off) {
        this.edog_on_off = edog_on_off;
    }

    public int getEdog_mute_spreed() {
        return edog_mute_spreed;
    }

    public void setEdog_mute_spreed(int edog_mute_spreed) {
        this.edog_mute_spreed = edog_mute_spreed;
    }

    public int getEdog_over_speed() {
        return edog_over_speed;
    }

    public void setEdog_over_speed(int edog_over_speed) {
        this.edog_over_speed = edog_over_speed;
    }

    public int getEdog_offset_speed() {
        return edog_offset_speed;
    }

    public void setEdog_offset_speed(int edog_offset_speed) {
        this.edog_offset_speed = edog_offset_speed;
    }

    public int getCloud_record_on_off() {
        return cloud_record_on_off;
    }

    public void setCloud_record_on_off(int cloud_record_on_off) {
        this.cloud_record_on_off = cloud_record_on_off;
    }

    public int getFrontcar_crash_sensitivity_ex() {
        return frontcar_crash_sensitivity_ex;
    }

    public void setFrontcar_crash_sensitivity_ex(int frontcar_crash_sensitivity_ex) {
        this.frontcar_crash_sensitivity_ex = frontcar_crash_sensitivity_ex;
    }

    public int getCloud_record_option() {
        return cloud_record_option;
    }

    public void setCloud_record_option(int cloud_record_option) {
        this.cloud_record_option = cloud_record_option;
    }

    public int getSound_value() {
        return sound_value;
    }

    public void setSound_value(int sound_value) {
        this.sound_value = sound_value;
    }

    public int getBrightness_value() {
        return brightness_value;
    }

    public void setBrightness_value(int brightness_value) {
        this.brightness_value = brightness_value;
    }

    public int getDevice_reset() {
        return device_reset;
    }

    public void setDevice_reset(int device_reset) {
        this.device_reset = device_reset;
    }

    public int getSim_on_off() {
        return sim_on_off;
    }

    public void setSim_on_off(int sim_on_off) {
        this.sim_on_off = sim_on_off;
    }

    public String getSim_iccid() {
        return sim_iccid;
    }

    public void setSim_iccid(String sim_iccid) {
        this.sim_iccid = sim_iccid;
    }

    public int getSim_signal_intensity() {
        return sim_signal_intensity;
    }

    public void setSim_signal_intensity(int sim_signal_intensity) {
        this.sim_signal_intensity = sim_signal_intensity;
    }

    public int getSim_operator() {
        return sim_operator;
    }

    public void setSim_operator(int sim_operator) {
        this.sim_operator = sim_operator;
    }

    public int getNetwork_preference() {
        return network_preference;
    }

    public void setNetwork_preference(int network_preference) {
        this.network_preference = network_preference;
    }

    public int getNetwork_signal_type() {
        return network_signal_type;
    }

    public void setNetwork_signal_type(int network_signal_type) {
        this.network_signal_type = network_signal_type;
    }

    public int getStorage_format() {
        return storage_format;
    }

    public void setStorage_format(int storage_format) {
        this.storage_format = storage_format;
    }

    public String getImei_num() {
        return imei_num;
    }

    public void setImei_num(String imei_num) {
        this.imei_num = imei_num;
    }

    public int getDevice_mode() {
        return device_mode;
    }

    public void setDevice_mode(int device_mode) {
        this.device_mode = device_mode;
    }

    public int getDevice_function() {
        return device_function;
    }

    public void setDevice_function(int device_function) {
        this.device_function = device_function;
    }

    public String getModem_version() {
        return modem_version;
    }

    public void setModem_version(String modem_version) {
        this.modem_version = modem_version;
    }

    public int getWifi_on_off() {
        return wifi_on_off;
    }

    public void setWifi_on_off(int wifi_on_off) {
        this.wifi_on_off = wifi_on_off;
    }

    public int getScreen_on_off() {
        return screen_on_off;
    }

    public void setScreen_on_off(int screen_on_off) {
        this.screen_on_off = screen_on_off;
    }

    public String getSN_num() {
        return SN_num;
    }

    public void setSN_num(String snNum) {
        this.SN_num = snNum;
    }

    public int getKeyclick_on_off() {
        return keyclick_on_off;
    }

    public void setKeyclick_on_off(int keyclick_on_off) {
        this.keyclick_on_off = keyclick_on_off;
    }

    /**
     * The field's own name begins with set, so its accessors read getSet_wifi_password and
     * setSet_wifi_password, and a property-name tool reports set_wifi_password.
     */
    public int getSet_wifi_password() {
        return set_wifi_password;
    }

    public void setSet_wifi_password(int set_wifi_password) {
        this.set_wifi_password = set_wifi_password;
    }

    public int getSupport_rear_camera() {
        return support_rear_camera;
    }

    public void setSupport_rear_camera(int support_rear_camera) {
        this.support_rear_camera = support_rear_camera;
    }

    public String getCMCC_version() {
        return CMCC_version;
    }

    public void setCMCC_version(String cmccVersion) {
        this.CMCC_version = cmccVersion;
    }

    public int getMnc() {
        return mnc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public int getMcc() {
        return mcc;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getEcm_massstrage() {
        return ecm_massstrage;
    }

    public String getWifi_name() {
        return wifi_name;
    }

    public void setWifi_name(String wifi_name) {
        this.wifi_name = wifi_name;
    }

    public void setEcm_massstrage(String ecm_massstrage) {
        this.ecm_massstrage = ecm_massstrage;
    }
}
