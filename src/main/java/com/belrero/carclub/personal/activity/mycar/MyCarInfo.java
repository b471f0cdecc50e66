/*
 * Serializable car record parsed from the car-list reply's "data" array and passed between
 * activities as an Intent extra; verified controls the adapter's hint row.
 */
package com.belrero.carclub.personal.activity.mycar;

import java.io.Serializable;

public class MyCarInfo implements Serializable{
	public String plate_num;
	public String car_color;
	public String carriage_num;
	public String engine_num;
	public String city_code;
	public String model_icon;
	public int model_id;
	public int id;
	public String model_name;
	public String province;
	public boolean verified;
}
