/*
 * Models one car-insurance order list reply: a numeric code and a message wrapped around a
 * ListDatas page, which carries paging counters and a list of MyItems orders, each of which can
 * hold a MemberCar. ListDatas, MyItems and MemberCar are non-static inner classes, so code
 * creating one needs an enclosing CarinsuerListBean instance, for example outer.new MyItems().
 * Every accessor stores or returns its field as is, with no checks, so a null passes straight
 * through and an unset field stays null, or 0 for int fields.
 */
package com.belrero.carclub.activity.carinsure.bean;

import java.util.List;

/**
 * 车险单列表
 */
public class CarinsuerListBean {
	/**
	 * Stays 0 until setCode is called, because Java gives int fields a default of 0.
	 */
	private int code;
	private ListDatas data;
	private String msg;
	/**
	 * ListDatas does not override toString, so the data part prints as the default Object text of
	 * class name and hash, not its page values.
	 */
	public String toString() {
		return "CarinsuerListBean [code=" + code + ", data=" + data + ", msg="
				+ msg + "]";
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public ListDatas getData() {
		return data;
	}
	public void setData(ListDatas data) {
		this.data = data;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
    /**
     * One page of results: the item list plus the page number, page size, page count and total
     * count.
     */
    public class ListDatas{
    	/**
    	 * getItems hands back this same list reference rather than a copy, so changes a caller
    	 * makes to it show up inside the bean.
    	 */
    	private List<MyItems> items;
		private int page;
    	/**
    	 * page_size and total are Strings while page and page_total are ints, so arithmetic with
    	 * them needs parsing first, e.g. Integer.parseInt(getTotal()) before comparing it with a
    	 * page count.
    	 */
    	private String page_size;
    	private int page_total;
    	private String total;
		public List<MyItems> getItems() {
			return items;
		}
		public void setItems(List<MyItems> items) {
			this.items = items;
		}
		public String getPage_size() {
			return page_size;
		}
		public void setPage_size(String page_size) {
			this.page_size = page_size;
		}
		public int getPage() {
			return page;
		}
		public void setPage(int page) {
			this.page = page;
		}
		public int getPage_total() {
			return page_total;
		}
		public void setPage_total(int page_total) {
			this.page_total = page_total;
		}
		public String getTotal() {
			return total;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		 
    }
    /**
     * One insurance order row, with its ids, status, payment and delivery fields, and the vehicle
     * and region details.
     */
    public class MyItems{
    	/**
    	 * Amounts and times are kept as raw strings too, so sorting by pay_money or create_time
    	 * compares text, not numbers or dates, unless the caller parses them.
    	 */
    	private String id,member_id,quote_id,insure_id,inquire_id,status,pay_money,pay_time,push_mail,push_addr,remark,order_type,err_type,err_status,create_time,plate_num;
    	/**
    	 * MemberCar also has its own plate_num field, separate from the one on this item, so
    	 * setting one leaves the other unchanged.
    	 */
    	private MemberCar member_car;
    	private String check_corp,curr_corp,start_date,driving_area,city,province;
    	public String getProvince() {
			return province;
		}
		public void setProvince(String province) {
			this.province = province;
		}
		public String getCity() {
			return city;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public String getDriving_area() {
			return driving_area;
		}
		public void setDriving_area(String driving_area) {
			this.driving_area = driving_area;
		}
		public String getStart_date() {
			return start_date;
		}
		public void setStart_date(String start_date) {
			this.start_date = start_date;
		}
		public String getCurr_corp() {
			return curr_corp;
		}
		public void setCurr_corp(String curr_corp) {
			this.curr_corp = curr_corp;
		}
		public String getCheck_corp() {
			return check_corp;
		}
		public void setCheck_corp(String check_corp) {
			this.check_corp = check_corp;
		}
		public MemberCar getMember_car() {
			return member_car;
		}
		public void setMember_car(MemberCar member_car) {
			this.member_car = member_car;
		}
		public String getPlate_num() {
			return plate_num;
		}
		public void setPlate_num(String plate_num) {
			this.plate_num = plate_num;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getMember_id() {
			return member_id;
		}
		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}
		public String getQuote_id() {
			return quote_id;
		}
		public void setQuote_id(String quote_id) {
			this.quote_id = quote_id;
		}
		public String getInsure_id() {
			return insure_id;
		}
		public void setInsure_id(String insure_id) {
			this.insure_id = insure_id;
		}
		public String getInquire_id() {
			return inquire_id;
		}
		public void setInquire_id(String inquire_id) {
			this.inquire_id = inquire_id;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getPay_money() {
			return pay_money;
		}
		public void setPay_money(String pay_money) {
			this.pay_money = pay_money;
		}
		public String getPay_time() {
			return pay_time;
		}
		public void setPay_time(String pay_time) {
			this.pay_time = pay_time;
		}
		public String getPush_mail() {
			return push_mail;
		}
		public void setPush_mail(String push_mail) {
			this.push_mail = push_mail;
		}
		public String getPush_addr() {
			return push_addr;
		}
		public void setPush_addr(String push_addr) {
			this.push_addr = push_addr;
		}
		public String getRemark() {
			return remark;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public String getOrder_type() {
			return order_type;
		}
		public void setOrder_type(String order_type) {
			this.order_type = order_type;
		}
		public String getErr_type() {
			return err_type;
		}
		public void setErr_type(String err_type) {
			this.err_type = err_type;
		}
		public String getErr_status() {
			return err_status;
		}
		public void setErr_status(String err_status) {
			this.err_status = err_status;
		}
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		/**
		 * The text includes the fifteen fields from id to create_time and leaves out plate_num,
		 * member_car, check_corp, curr_corp, start_date, driving_area, city and province, so a
		 * logged item does not show those values.
		 */
		public String toString() {
			return "MyItems [id=" + id + ", member_id=" + member_id
					+ ", quote_id=" + quote_id + ", insure_id=" + insure_id
					+ ", inquire_id=" + inquire_id + ", status=" + status
					+ ", pay_money=" + pay_money + ", pay_time=" + pay_time
					+ ", push_mail=" + push_mail + ", push_addr=" + push_addr
					+ ", remark=" + remark + ", order_type=" + order_type
					+ ", err_type=" + err_type + ", err_status=" + err_status
					+ ", create_time=" + create_time + "]";
		}
    	
    }
   /**
    * Declared as an inner class of CarinsuerListBean, not of MyItems, so it is created from the
    * outer bean instance even though it is reached through MyItems; verified is a string, not a
    * boolean.
    */
   public class MemberCar{
	   private String member_id,plate_num,verified;

		public String getMember_id() {
			return member_id;
		}

		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}

		public String getPlate_num() {
			return plate_num;
		}

		public void setPlate_num(String plate_num) {
			this.plate_num = plate_num;
		}

		public String getVerified() {
			return verified;
		}

		public void setVerified(String verified) {
			this.verified = verified;
		}
	   
   }
}
