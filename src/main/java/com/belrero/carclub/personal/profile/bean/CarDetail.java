/*
 * Holds one car-profile record as four parts: user, car, card and ObuInfo, each a nested object
 * reached through a getter/setter pair on CarDetail. Every value inside the nested objects is a
 * String, and nothing here validates, converts or defaults them.
 */
package com.belrero.carclub.personal.profile.bean;

/**
 * Any of the four parts stays null until set, so callers must check each getter's result before
 * reading from it.
 */
public class CarDetail {
	/**
	 * Fields use snake_case names while accessors use camelCase, so anything that maps this class
	 * by field name sees user_info, not userInfo, and renaming a field changes that key.
	 */
	private UserInfo user_info;
	private CarInfo car_info;
	private CardInfo card_info;
	private ObuInfo obu_info;
	
	public UserInfo getUserInfo() {
		return user_info;
	}
	
	public void setUserInfo(UserInfo user_info) {
		this.user_info = user_info;
	}

	public CarInfo getCarInfo() {
		return car_info;
	}
	
	public void setCarInfo(CarInfo car_info) {
		this.car_info = car_info;
	}

	public CardInfo getCardInfo() {
		return card_info;
	}
	
	public void setCardInfo(CardInfo card_info) {
		this.card_info = card_info;
	}

	public ObuInfo getObuInfo() {
		return obu_info;
	}
	
	public void setObuInfo(ObuInfo obu_info) {
		this.obu_info = obu_info;
	}

	/**
	 * UserInfo, CarInfo, CardInfo and ObuInfo are inner, not static, classes, so creating one with
	 * new needs an enclosing CarDetail, as in detail.new UserInfo().
	 */
	public class UserInfo {
		private String nickname;
		private String phone;
		private String head_icon;
		
		public String getNickName() {
			return nickname;
		}
		
		public void setNickName(String nickname) {
			this.nickname = nickname;
		}
		
		public String getHeadIcon() {
			return head_icon;
		}
		
		public void setHeadIcon(String head_icon) {
			this.head_icon = head_icon;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}
	}
	
	/**
	 * Numeric-looking values such as car_km, car_time, brand_id and model_id are kept as text; a
	 * caller needing a number must parse it and handle null or non-numeric input itself.
	 */
	public class CarInfo {
		private String brand_cn;
		private String brand_icon;
		private String model_cn;
		private String model_icon;
		private String car_time;
		private String car_km;
		private String car_color;
		private String carriage_num;
		private String engine_num;
		private String province;
		private String city_code;
		private String brand_id;
		private String model_id;
		private String plate_num;
		
		public String getBrandCn() {
			return brand_cn;
		}
		
		public void setBrandCn(String brand_cn) {
			this.brand_cn = brand_cn;
		}
		
		public String getBrandIcon() {
			return brand_icon;
		}
		
		public void setBrandIcon(String brand_icon) {
			this.brand_icon = brand_icon;
		}
		
		public String getModelCn() {
			return model_cn;
		}
		
		public void setModelCn(String model_cn) {
			this.model_cn = model_cn;
		}
		
		public String getModelIcon() {
			return model_icon;
		}
		
		public void setModelIcon(String model_icon) {
			this.model_icon = model_icon;
		}
		
		public String getCarTime() {
			return car_time;
		}
		
		public void setCarTime(String car_time) {
			this.car_time = car_time;
		}
		
		public String getCarKm() {
			return car_km;
		}
		
		public void setCarKm(String car_km) {
			this.car_km = car_km;
		}
		
		public String getCarColor() {
			return car_color;
		}
		
		public void setCarColor(String car_color) {
			this.car_color = car_color;
		}
		
		public String getCarriageNum() {
			return carriage_num;
		}
		
		public void setCarriageNum(String carriage_num) {
			this.carriage_num = carriage_num;
		}
		
		public String getEngineNum() {
			return engine_num;
		}
		
		public void setEngineNum(String engine_num) {
			this.engine_num = engine_num;
		}
		
		public String getProvince() {
			return province;
		}
		
		public void setProvince(String province) {
			this.province = province;
		}
		
		public String getCityCode() {
			return city_code;
		}
		
		public void setCityCode(String city_code) {
			this.city_code = city_code;
		}
		
		public String getBrandId() {
			return brand_id;
		}
		
		public void setBrandId(String brand_id) {
			this.brand_id = brand_id;
		}
		
		public String getModelId() {
			return model_id;
		}
		
		public void setModelId(String model_id) {
			this.model_id = model_id;
		}
		
		public String getPlateNum() {
			return plate_num;
		}
		
		public void setPlateNum(String plate_num) {
			this.plate_num = plate_num;
		}
		
	}
	
	public class CardInfo {
		private String card_no;
		private String card_name;
		private String card_icon;
		
		public String getCardNo() {
			return card_no;
		}
		
		public void setCardNo(String card_no) {
			this.card_no = card_no;
		}
		
		public String getCardName() {
			return card_name;
		}
		
		public void setCardName(String card_name) {
			this.card_name = card_name;
		}
		
		public String getCardIcon() {
			return card_icon;
		}
		
		public void setCardIcon(String card_icon) {
			this.card_icon = card_icon;
		}
		
	}
	
	/**
	 * Carries only obu_no; a null from getObuNo() cannot tell an unset value from one explicitly
	 * set to null.
	 */
	public class ObuInfo {
		private String obu_no;
		
		public String getObuNo() {
			return obu_no;
		}
		
		public void setObuNo(String obu_no) {
			this.obu_no = obu_no;
		}
	}
}
