/*
 * Holds every input of one price-comparison request as plain Strings: vehicle model, dates, plate
 * region and province, previous insurer, claim count, driving area, and one value per coverage
 * option. It is Serializable, so a whole request can be put in an Intent or Bundle and passed
 * between screens. Nothing here validates or parses a value; each getter returns exactly what the
 * constructor or the matching setter last stored, including null.
 */
package com.belrero.carclub.activity.shopparity.bean;

import java.io.Serializable;

/**
 * Description: 存储比价信息的类
 */
public class ParityMessage implements Serializable {
	
	/* 车型信息 */
	private String parity_car_model;
	/* 初次登记日期 */
	private String parity_first_date;
	/* 购车日期 */
	private String carinsure_date;
	/* 车牌区域信息 */
	private String carinsure_area;
	/* 原保险公司信息 */
	private String carinsure_old_company;
	/* 出险次数 */
	private String parity_travel_danger_count;
	/* 行驶区域 */
	private String carinsure_travel;
	
	/**
	 * Coverage choices, one field per option, each kept as the raw String the caller supplies; no
	 * field is derived from another, so any of them can be changed independently through its
	 * setter.
	 */
	private String carinsure_forced_one;
	private String carinsure_forced_two;
	private String carinsure_basic_loss;
	private String carinsure_basic_third_party;
	private String carinsure_basic_robbery;
	private String responsibility_driver;
	private String responsibility_passenger;
	private String carinsure_add_fracture;
	private String carinsure_add_scratch;
	private String carinsure_add_loss;
	private String carinsure_add_third_party;
	private String carinsure_add_robbery;
	private String add_seat_responsibility_of_car;
	private String carinsure_add_cheshen;
	private String carinsure_add_ssxsssx;
	/* 自燃损失险赔偿限额 carinsure_add_zrx*/
	private String carinsure_add_zrx;
	/* 省份 carinsure_province*/
	private String carinsure_province;
	
	/**
	 * Province is kept separately from carinsure_area; the class keeps no link between the two, so
	 * updating one leaves the other as it was.
	 */
	public String getCarinsure_province() {
		return carinsure_province;
	}

	public void setCarinsure_province(String carinsure_province) {
		this.carinsure_province = carinsure_province;
	}

	public String getParity_car_model() {
		return parity_car_model;
	}

	public void setParity_car_model(String parity_car_model) {
		this.parity_car_model = parity_car_model;
	}

	/**
	 * Dates are Strings with no enforced format; any parsing or comparison has to happen in the
	 * code that reads them.
	 */
	public String getParity_first_date() {
		return parity_first_date;
	}

	public void setParity_first_date(String parity_first_date) {
		this.parity_first_date = parity_first_date;
	}

	public String getCarinsure_date() {
		return carinsure_date;
	}

	public void setCarinsure_date(String carinsure_date) {
		this.carinsure_date = carinsure_date;
	}

	public String getCarinsure_area() {
		return carinsure_area;
	}

	public void setCarinsure_area(String carinsure_area) {
		this.carinsure_area = carinsure_area;
	}

	public String getCarinsure_old_company() {
		return carinsure_old_company;
	}

	public void setCarinsure_old_company(String carinsure_old_company) {
		this.carinsure_old_company = carinsure_old_company;
	}

	/**
	 * The claim count is a String too, so values such as "0" or "3" are stored as given, and
	 * nothing here checks that the value is a number.
	 */
	public String getParity_travel_danger_count() {
		return parity_travel_danger_count;
	}

	public void setParity_travel_danger_count(String parity_travel_danger_count) {
		this.parity_travel_danger_count = parity_travel_danger_count;
	}

	public String getCarinsure_travel() {
		return carinsure_travel;
	}

	public void setCarinsure_travel(String carinsure_travel) {
		this.carinsure_travel = carinsure_travel;
	}

	public String getCarinsure_forced_one() {
		return carinsure_forced_one;
	}

	public void setCarinsure_forced_one(String carinsure_forced_one) {
		this.carinsure_forced_one = carinsure_forced_one;
	}

	public String getCarinsure_forced_two() {
		return carinsure_forced_two;
	}

	public void setCarinsure_forced_two(String carinsure_forced_two) {
		this.carinsure_forced_two = carinsure_forced_two;
	}

	public String getCarinsure_basic_loss() {
		return carinsure_basic_loss;
	}

	public void setCarinsure_basic_loss(String carinsure_basic_loss) {
		this.carinsure_basic_loss = carinsure_basic_loss;
	}

	public String getCarinsure_basic_third_party() {
		return carinsure_basic_third_party;
	}

	public void setCarinsure_basic_third_party(String carinsure_basic_third_party) {
		this.carinsure_basic_third_party = carinsure_basic_third_party;
	}

	public String getCarinsure_basic_robbery() {
		return carinsure_basic_robbery;
	}

	public void setCarinsure_basic_robbery(String carinsure_basic_robbery) {
		this.carinsure_basic_robbery = carinsure_basic_robbery;
	}

	public String getResponsibility_driver() {
		return responsibility_driver;
	}

	public void setResponsibility_driver(String responsibility_driver) {
		this.responsibility_driver = responsibility_driver;
	}

	public String getResponsibility_passenger() {
		return responsibility_passenger;
	}

	public void setResponsibility_passenger(String responsibility_passenger) {
		this.responsibility_passenger = responsibility_passenger;
	}

	public String getCarinsure_add_fracture() {
		return carinsure_add_fracture;
	}

	public void setCarinsure_add_fracture(String carinsure_add_fracture) {
		this.carinsure_add_fracture = carinsure_add_fracture;
	}

	public String getCarinsure_add_scratch() {
		return carinsure_add_scratch;
	}

	public void setCarinsure_add_scratch(String carinsure_add_scratch) {
		this.carinsure_add_scratch = carinsure_add_scratch;
	}

	public String getCarinsure_add_loss() {
		return carinsure_add_loss;
	}

	public void setCarinsure_add_loss(String carinsure_add_loss) {
		this.carinsure_add_loss = carinsure_add_loss;
	}

	public String getCarinsure_add_third_party() {
		return carinsure_add_third_party;
	}

	public void setCarinsure_add_third_party(String carinsure_add_third_party) {
		this.carinsure_add_third_party = carinsure_add_third_party;
	}

	public String getCarinsure_add_robbery() {
		return carinsure_add_robbery;
	}

	public void setCarinsure_add_robbery(String carinsure_add_robbery) {
		this.carinsure_add_robbery = carinsure_add_robbery;
	}

	public String getAdd_seat_responsibility_of_car() {
		return add_seat_responsibility_of_car;
	}

	/**
	 * Same plain pattern as the other setters; it leaves responsibility_driver and
	 * responsibility_passenger untouched.
	 */
	public void setAdd_seat_responsibility_of_car(
			String add_seat_responsibility_of_car) {
		this.add_seat_responsibility_of_car = add_seat_responsibility_of_car;
	}

	public String getCarinsure_add_cheshen() {
		return carinsure_add_cheshen;
	}

	public void setCarinsure_add_cheshen(String carinsure_add_cheshen) {
		this.carinsure_add_cheshen = carinsure_add_cheshen;
	}
	
	/**
	 * The only constructor, taking all 24 values by position. Its last three parameters run
	 * province, zrx, ssxsssx, which differs from the field declaration order (ssxsssx, then zrx,
	 * then province), so callers must follow this parameter order. Because every parameter is a
	 * String, a swapped pair still compiles and silently stores values in each other's fields.
	 */
	public ParityMessage(String parity_car_model, String parity_first_date,
			String carinsure_date, String carinsure_area,
			String carinsure_old_company, String parity_travel_danger_count,
			String carinsure_travel, String carinsure_forced_one,
			String carinsure_forced_two, String carinsure_basic_loss,
			String carinsure_basic_third_party, String carinsure_basic_robbery,
			String responsibility_driver, String responsibility_passenger,
			String carinsure_add_fracture, String carinsure_add_scratch,
			String carinsure_add_loss, String carinsure_add_third_party,
			String carinsure_add_robbery,
			String add_seat_responsibility_of_car, String carinsure_add_cheshen,
			String carinsure_province,String carinsure_add_zrx,String carinsure_add_ssxsssx) {
		// super() reaches only Object's constructor. Every field is then assigned, so a new
		// instance holds null in a field only where the matching argument was null.
		super();
		this.parity_car_model = parity_car_model;
		this.parity_first_date = parity_first_date;
		this.carinsure_date = carinsure_date;
		this.carinsure_area = carinsure_area;
		this.carinsure_old_company = carinsure_old_company;
		this.parity_travel_danger_count = parity_travel_danger_count;
		this.carinsure_travel = carinsure_travel;
		this.carinsure_forced_one = carinsure_forced_one;
		this.carinsure_forced_two = carinsure_forced_two;
		this.carinsure_basic_loss = carinsure_basic_loss;
		this.carinsure_basic_third_party = carinsure_basic_third_party;
		this.carinsure_basic_robbery = carinsure_basic_robbery;
		this.responsibility_driver = responsibility_driver;
		this.responsibility_passenger = responsibility_passenger;
		this.carinsure_add_fracture = carinsure_add_fracture;
		this.carinsure_add_scratch = carinsure_add_scratch;
		this.carinsure_add_loss = carinsure_add_loss;
		this.carinsure_add_third_party = carinsure_add_third_party;
		this.carinsure_add_robbery = carinsure_add_robbery;
		this.add_seat_responsibility_of_car = add_seat_responsibility_of_car;
		this.carinsure_add_cheshen = carinsure_add_cheshen;
		this.carinsure_province = carinsure_province;
		this.carinsure_add_zrx = carinsure_add_zrx;
		this.carinsure_add_ssxsssx = carinsure_add_ssxsssx;
	}

	/**
	 * The zrx and ssxsssx accessors come after the constructor but work like the rest: a plain get
	 * and set with no conversion.
	 */
	public String getCarinsure_add_zrx() {
		return carinsure_add_zrx;
	}

	public void setCarinsure_add_zrx(String carinsure_add_zrx) {
		this.carinsure_add_zrx = carinsure_add_zrx;
	}

	public String getCarinsure_add_ssxsssx() {
		return carinsure_add_ssxsssx;
	}

	public void setCarinsure_add_ssxsssx(String carinsure_add_ssxsssx) {
		this.carinsure_add_ssxsssx = carinsure_add_ssxsssx;
	}

	
}
