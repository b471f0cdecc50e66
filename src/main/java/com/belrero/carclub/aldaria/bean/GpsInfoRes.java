/*
 * Holds one location reading: a located flag, a total count as an int, per-system counts and
 * position values as Strings, and two lists of integers. Accessors store and return values without
 * parsing, so the String fields keep whatever text was set, and turning them into numbers is up to
 * the reader. Nothing ties total_nums to the per-system counts or to the list sizes.
 */
package com.belrero.carclub.aldaria.bean;

import java.util.List;

public class GpsInfoRes {
    /**
     * isIs_located has the boolean getter form is plus the field name, so JavaBeans tools report
     * its property as is_located.
     */
    private boolean is_located;
    private int total_nums;
    private String bd_nums;
    private String gps_nums;
    private String glonass_nums;
    private String speed;
    private String longitude;
    private String latitude;
    private String bearing;
    private String time;
    /**
     * Both lists are stored and returned by reference: the setter keeps the caller's list and the
     * getter hands out that same list, so a change made through either is seen here. Both stay
     * null until set, and nothing requires them to have the same length.
     */
    private List<Integer> satellite_num;
    /**
     * Signal is capitalized, so setSignal assigns without this and JavaBeans tools report the
     * property as signal; renaming the parameter to Signal would make the assignment a no-op.
     */
    private List<Integer> Signal;

    public boolean isIs_located() {
        return is_located;
    }

    public void setIs_located(boolean is_located) {
        this.is_located = is_located;
    }

    public String getBd_nums() {
        return bd_nums;
    }

    public int getTotal_nums() {
        return total_nums;
    }

    public void setTotal_nums(int total_nums) {
        this.total_nums = total_nums;
    }

    public void setBd_nums(String bd_nums) {
        this.bd_nums = bd_nums;
    }

    public String getGps_nums() {
        return gps_nums;
    }

    public void setGps_nums(String gps_nums) {
        this.gps_nums = gps_nums;
    }

    public String getGlonass_nums() {
        return glonass_nums;
    }

    public void setGlonass_nums(String glonass_nums) {
        this.glonass_nums = glonass_nums;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBearing() {
        return bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Integer> getSatellite_num() {
        return satellite_num;
    }

    public void setSatellite_num(List<Integer> satellite_num) {
        this.satellite_num = satellite_num;
    }

    public List<Integer> getSignal() {
        return Signal;
    }

    public void setSignal(List<Integer> signal) {
        Signal = signal;
    }

    @Override
    public String toString() {
        // Lists that were never set print as null, e.g. satellite_num=null.
        return "GpsInfoRes{" +
                "is_located=" + is_located +
                ", total_nums='" + total_nums + '\'' +
                ", bd_nums='" + bd_nums + '\'' +
                ", gps_nums='" + gps_nums + '\'' +
                ", glonass_nums='" + glonass_nums + '\'' +
                ", speed='" + speed + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", bearing='" + bearing + '\'' +
                ", time='" + time + '\'' +
                ", satellite_num=" + satellite_num +
                ", Signal=" + Signal +
                '}';
    }
}
