/*
 * Plain holder for a place's name, its address parts, and latitude and longitude.
 */
package com.belrero.carclub.tachograph.bean;

public class ShareLocation {

	public String name;
	public String country;
	public String city;
	public String street;
	public double lat;
	public double lng;
	public String addr;
	public String district;

}
