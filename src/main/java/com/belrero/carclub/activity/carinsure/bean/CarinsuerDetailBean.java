/*
 * Carries one decoded reply as a tree of plain data holders: a numeric status code, a message and
 * a detail payload, which other code fills through setters and reads through getters.
 * CarinsuerDetailBean owns code, msg and one CarinsuerDetailData. That object in turn points to
 * one MemberCar, one Record and a list of QuotationList entries. No method here validates,
 * converts or computes anything. Apart from the two int fields code and count_down, every scalar
 * value is kept as a String, so parsing amounts, dates and states is left to callers, and unset
 * references read as null.
 */
package com.belrero.carclub.activity.carinsure.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The four nested classes are inner, not static, so Java code can only construct them from an
 * existing outer object, as in bean.new MemberCar(). Java serialization of any nested object also
 * writes its enclosing CarinsuerDetailBean through the hidden outer reference. No serialVersionUID
 * is declared anywhere, so the runtime derives one from each class's shape, and adding, removing
 * or retyping a field makes previously serialized copies fail to read back with
 * InvalidClassException.
 */
public class CarinsuerDetailBean implements Serializable {
    
    /**
     * A primitive int, so a bean whose code was never set reads 0, the same as an explicit 0; this
     * field alone cannot tell the two cases apart.
     */
    private int code;
    
    /**
     * Null until setData is called, so a chain such as getData().getId() needs a null check first
     * on a fresh or partly filled bean.
     */
    private CarinsuerDetailData data;
    
    private String msg;
    
    @Override
    public String toString() {
        // Fields are concatenated directly, so a fresh bean prints as CarinsuerDetailBean [code=0,
        // data=null, msg=null]. CarinsuerDetailData does not override toString, so a filled data
        // field prints as its class name and hash code, not its contents.
        return "CarinsuerDetailBean [code=" + code + ", data=" + data + ", msg="
               + msg + "]";
    }

    public int getCode() {
        return code;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    /**
     * Returns the stored object itself, not a copy, so changes made through the returned
     * CarinsuerDetailData are seen by this bean and by anyone else holding it.
     */
    public CarinsuerDetailData getData() {
        return data;
    }
    
    /**
     * Stores whatever is passed, null included, so passing null puts data back into its unset
     * state.
     */
    public void setData(CarinsuerDetailData data) {
        this.data = data;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    /**
     * 车险订单详情实体
     * 
     */
    public class CarinsuerDetailData implements Serializable{
        
        /**
         * id, member_id, memtrace_id, insure_id, quote_id and inquire_id are plain strings with no
         * format check. member_id also appears in MemberCar and QuotationList, and nothing here
         * keeps those copies equal.
         */
        private String id;
        
        private String member_id;
        
        private String memtrace_id;
        
        private String insure_id;
        
        private String quote_id;
        
        /**
         * order_state, order_type, err_type and err_state are raw text with no allowed values
         * defined in this class, so any comparison is the caller's job. Writing it literal-first,
         * as "x".equals(getOrder_state()), avoids a NullPointerException when the field is unset.
         */
        private String order_state;
        
        /**
         * pay_money, pay_amount, ubi_amount and traveltax_amount hold amounts as text, so
         * arithmetic needs parsing first. new BigDecimal keeps decimal digits exact: 0.1 plus 0.2
         * gives 0.3, where double gives 0.30000000000000004. Parsing null throws
         * NullPointerException, and parsing non-numeric text throws NumberFormatException.
         */
        private String pay_money;
        
        /**
         * pay_time, create_time and start_date are unparsed strings, so sorting or comparing them
         * as dates needs parsing first; as strings they compare character by character.
         */
        private String pay_time;

        private String create_time;

        private String remark;
        
        /**
         * pushMail and pushAddr are camelCase while most neighbouring fields use underscores. Each
         * accessor mirrors its field name exactly, so the getter-based property names are pushMail
         * and pushAddr, not push_mail or push_addr.
         */
        private String pushMail;
        
        private String pushAddr;
        
        private String err_type;
        
        private String err_state;
        
        private String traveltax_orderid;
        
        private String traveltax_amount;
        
        private String inquire_id;
        
        private String order_type;

        /**
         * The only int in this class: when unset it reads 0, indistinguishable from an explicit
         * zero. setCount_down stores any int, negatives included, without a range check.
         */
        private int count_down;
        
        private String province;
        
        private String city;
        
        private String driving_area;
        
        private String start_date;
        
        /**
         * plate_num is independent of MemberCar.plate_num and QuotationList.plateNumber, and
         * setting one leaves the others unchanged, so code that needs them to agree must copy the
         * value itself.
         */
        private String plate_num;
        
        private String check_corp;
        
        private String curr_corp;
        
        private String ubi_amount;
        
        private String pay_amount;
        
        /**
         * member_car, record and quotationList stay null until set, so on a fresh instance
         * getRecord().getCsx_baoe() throws NullPointerException; each level of the tree needs its
         * own null check.
         */
        private MemberCar member_car;
        
        private Record record;
        
        private String license_img_url;
        
        /**
         * Elements are QuotationList inner instances, so building one in Java code needs an
         * enclosing bean, as in bean.new QuotationList(). The field may be null as well as empty,
         * and code iterating it must handle both.
         */
        private List<QuotationList> quotationList;

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }

        public String getLicense_img_url() {
            return license_img_url;
        }

        public void setLicense_img_url(String license_img_url) {
            this.license_img_url = license_img_url;
        }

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

        public String getPlate_num() {
            return plate_num;
        }

        public void setPlate_num(String plate_num) {
            this.plate_num = plate_num;
        }

        public String getCheck_corp() {
            return check_corp;
        }

        public void setCheck_corp(String check_corp) {
            this.check_corp = check_corp;
        }

        public String getCurr_corp() {
            return curr_corp;
        }

        public void setCurr_corp(String curr_corp) {
            this.curr_corp = curr_corp;
        }

        public MemberCar getMember_car() {
            return member_car;
        }

        public void setMember_car(MemberCar member_car) {
            this.member_car = member_car;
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
        
        public String getMemtrace_id() {
            return memtrace_id;
        }
        
        public void setMemtrace_id(String memtrace_id) {
            this.memtrace_id = memtrace_id;
        }
        
        public String getInsure_id() {
            return insure_id;
        }
        
        public void setInsure_id(String insure_id) {
            this.insure_id = insure_id;
        }
        
        public String getQuote_id() {
            return quote_id;
        }
        
        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }
        
        public String getOrder_state() {
            return order_state;
        }
        
        public void setOrder_state(String order_state) {
            this.order_state = order_state;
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
        
        public String getCreate_time() {
            return create_time;
        }
        
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        
        public String getRemark() {
            return remark;
        }
        
        public void setRemark(String remark) {
            this.remark = remark;
        }
        
        public String getPushMail() {
            return pushMail;
        }
        
        public void setPushMail(String pushMail) {
            this.pushMail = pushMail;
        }
        
        public String getPushAddr() {
            return pushAddr;
        }
        
        public void setPushAddr(String pushAddr) {
            this.pushAddr = pushAddr;
        }
        
        public String getErr_type() {
            return err_type;
        }
        
        public void setErr_type(String err_type) {
            this.err_type = err_type;
        }
        
        public String getErr_state() {
            return err_state;
        }
        
        public void setErr_state(String err_state) {
            this.err_state = err_state;
        }
        
        public String getInquire_id() {
            return inquire_id;
        }
        
        public void setInquire_id(String inquire_id) {
            this.inquire_id = inquire_id;
        }
        
        public String getTraveltax_orderid() {
            return traveltax_orderid;
        }
        
        public void setTraveltax_orderid(String traveltax_orderid) {
            this.traveltax_orderid = traveltax_orderid;
        }
        
        public String getTraveltax_amount() {
            return traveltax_amount;
        }
        
        public void setTraveltax_amount(String traveltax_amount) {
            this.traveltax_amount = traveltax_amount;
        }
        
        public String getOrder_type() {
            return order_type;
        }
        
        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }
        
        /**
         * getRecord, like getMember_car, returns the stored object itself, so edits made through
         * it change this detail directly.
         */
        public Record getRecord() {
            return record;
        }
        
        public void setRecord(Record record) {
            this.record = record;
        }
        
        /**
         * Returns the stored list itself, and setQuotationList keeps the caller's list rather than
         * a copy, so adding or removing entries through either reference changes what this object
         * holds.
         */
        public List<QuotationList> getQuotationList() {
            return quotationList;
        }
        
        public void setQuotationList(List<QuotationList> quotationList) {
            this.quotationList = quotationList;
        }

        public String getUbi_amount() {
            return ubi_amount;
        }

        public void setUbi_amount(String ubi_amount) {
            this.ubi_amount = ubi_amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }
        
    }
    
    /**
     * Holds three strings: member_id, plate_num and verified. verified is not turned into a
     * boolean here, so any yes/no reading of it, including the null case, is up to the caller.
     */
    public class MemberCar implements Serializable{
        private String member_id;
        
        private String plate_num;
        
        private String verified;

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
    
    /**
     * 保费列表实体
     */
    public class QuotationList implements Serializable{
        
        /**
         * ID, Time and Member_id begin with a capital letter while their accessors are getID,
         * getTime and getMember_id. A mapper reading fields sees Time and Member_id, whereas
         * java.beans introspection of the getters gives the property names ID, time and member_id.
         * Renaming either side changes which names a reflective mapper matches.
         */
        private String ID;
        
        /**
         * totalPric is kept exactly as set. Nothing in this class adds up the per-item amounts, so
         * it is never checked against them.
         */
        private String totalPric;
        
        private String bxCorp;
        
        private String Time;
        
        private String Member_id;
        
        private String plateNumber;
        
        private String flag;
        
        private String owner;
        
        /**
         * Most items come as two fields: one named after the item, such as jqx, csx, dszrx or
         * bujimianpeidqx, and one with the suffix Axmount. The two are set separately, and setting
         * one never changes the other. The partner of jqx is jpxAxmount.
         */
        private String jqx;
        
        private String jpxAxmount;
        
        private String czid;
        
        private String mid;
        
        private String csx;
        
        private String csxAxmount;
        
        private String dszrx;
        
        private String dszrxAxmount;
        
        private String dqx;
        
        private String dqxAxmount;
        
        private String sjzwx;
        
        private String sjzwxAxmount;
        
        private String ckzwx;
        
        private String ckzwxAxmount;
        
        private String blpsx;
        
        private String blpsxAxmount;
        
        private String cshhx;
        
        private String cshhxAxmount;
        
        private String zrssx;
        
        private String zrssxAxmount;
        
        private String ssxsx;
        
        private String ssxsxAxmount;
        
        /**
         * butie stands alone with no Axmount partner, unlike the item fields around it.
         */
        private String butie;
        
        private String bujimianpeidqx;
        
        private String bujimianpeidqxAxmount;
        
        private String bujimianpeicsry;
        
        private String bujimianpeicsryAxmount;
        
        private String bujimianpeics;
        
        private String bujimianpeicsAxmount;

        private String bujimianpeidszr;
        
        private String bujimianpeidszrAxmount;
        
        /**
         * jzbjbaoe_id is a single string with no Axmount partner, placed between two bujimianpei
         * pairs.
         */
        private String jzbjbaoe_id;
        
        private String bujimianpeicshhx;
        
        private String bujimianpeicshhxAxmount;
        
        /**
         * This pair uses the suffix Amount rather than Axmount, so code that builds accessor names
         * from the Axmount pattern, for example by reflection, will not find getTraveltaxAmount.
         */
        private String traveltax;
        
        private String traveltaxAmount;
        
        
        /**
         * Accessors are not in field order: this getter comes first while getBujimianpeicshhx is
         * near the end, so locate accessors by name rather than position.
         */
        public String getBujimianpeicshhxAxmount() {
            return bujimianpeicshhxAxmount;
        }

        public void setBujimianpeicshhxAxmount(String bujimianpeicshhxAxmount) {
            this.bujimianpeicshhxAxmount = bujimianpeicshhxAxmount;
        }

        public String getID() {
            return ID;
        }
        
        /**
         * The field is assigned without this because the parameter is spelled iD and Java names
         * are case-sensitive. Renaming the parameter to ID would shadow the field and turn the
         * line into a self-assignment that leaves the field unchanged.
         */
        public void setID(String iD) {
            ID = iD;
        }
        
        public String getMember_id() {
            return Member_id;
        }
        
        /**
         * The parameter member_id and the field Member_id differ only in case, the same pattern as
         * setID, which is why no this prefix is needed here.
         */
        public void setMember_id(String member_id) {
            Member_id = member_id;
        }
        
        public String getJqx() {
            return jqx;
        }
        
        public void setJqx(String jqx) {
            this.jqx = jqx;
        }
        
        public String getJpxAxmount() {
            return jpxAxmount;
        }
        
        public void setJpxAxmount(String jpxAxmount) {
            this.jpxAxmount = jpxAxmount;
        }
        
        public String getCsx() {
            return csx;
        }
        
        public void setCsx(String csx) {
            this.csx = csx;
        }
        
        public String getCsxAxmount() {
            return csxAxmount;
        }
        
        public void setCsxAxmount(String csxAxmount) {
            this.csxAxmount = csxAxmount;
        }
        
        public String getDszrx() {
            return dszrx;
        }
        
        public void setDszrx(String dszrx) {
            this.dszrx = dszrx;
        }
        
        public String getDszrxAxmount() {
            return dszrxAxmount;
        }
        
        public void setDszrxAxmount(String dszrxAxmount) {
            this.dszrxAxmount = dszrxAxmount;
        }
        
        public String getDqx() {
            return dqx;
        }
        
        public void setDqx(String dqx) {
            this.dqx = dqx;
        }
        
        public String getDqxAxmount() {
            return dqxAxmount;
        }
        
        public void setDqxAxmount(String dqxAxmount) {
            this.dqxAxmount = dqxAxmount;
        }
        
        public String getSjzwx() {
            return sjzwx;
        }
        
        public void setSjzwx(String sjzwx) {
            this.sjzwx = sjzwx;
        }
        
        public String getSjzwxAxmount() {
            return sjzwxAxmount;
        }
        
        public void setSjzwxAxmount(String sjzwxAxmount) {
            this.sjzwxAxmount = sjzwxAxmount;
        }
        
        public String getCkzwx() {
            return ckzwx;
        }
        
        public void setCkzwx(String ckzwx) {
            this.ckzwx = ckzwx;
        }
        
        public String getCkzwxAxmount() {
            return ckzwxAxmount;
        }
        
        public void setCkzwxAxmount(String ckzwxAxmount) {
            this.ckzwxAxmount = ckzwxAxmount;
        }
        
        public String getBlpsx() {
            return blpsx;
        }
        
        public void setBlpsx(String blpsx) {
            this.blpsx = blpsx;
        }
        
        public String getBlpsxAxmount() {
            return blpsxAxmount;
        }
        
        public void setBlpsxAxmount(String blpsxAxmount) {
            this.blpsxAxmount = blpsxAxmount;
        }
        
        public String getCshhx() {
            return cshhx;
        }
        
        public void setCshhx(String cshhx) {
            this.cshhx = cshhx;
        }
        
        public String getCshhxAxmount() {
            return cshhxAxmount;
        }
        
        public void setCshhxAxmount(String cshhxAxmount) {
            this.cshhxAxmount = cshhxAxmount;
        }
        
        public String getZrssx() {
            return zrssx;
        }
        
        public void setZrssx(String zrssx) {
            this.zrssx = zrssx;
        }
        
        public String getZrssxAxmount() {
            return zrssxAxmount;
        }
        
        public void setZrssxAxmount(String zrssxAxmount) {
            this.zrssxAxmount = zrssxAxmount;
        }
        
        public String getSsxsx() {
            return ssxsx;
        }
        
        public void setSsxsx(String ssxsx) {
            this.ssxsx = ssxsx;
        }
        
        public String getSsxsxAxmount() {
            return ssxsxAxmount;
        }
        
        public void setSsxsxAxmount(String ssxsxAxmount) {
            this.ssxsxAxmount = ssxsxAxmount;
        }
        
        public String getBxCorp() {
            return bxCorp;
        }
        
        public void setBxCorp(String bxCorp) {
            this.bxCorp = bxCorp;
        }
        
        public String getTotalPric() {
            return totalPric;
        }
        
        public void setTotalPric(String totalPric) {
            this.totalPric = totalPric;
        }
        
        public String getPlateNumber() {
            return plateNumber;
        }
        
        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
        
        public String getButie() {
            return butie;
        }
        
        public void setButie(String butie) {
            this.butie = butie;
        }
        
        public String getTime() {
            return Time;
        }
        
        /**
         * The parameter time and the field Time differ only in case. A parameter named Time would
         * shadow the field, and the assignment would no longer set it.
         */
        public void setTime(String time) {
            Time = time;
        }
        
        public String getBujimianpeidqx() {
            return bujimianpeidqx;
        }
        
        public void setBujimianpeidqx(String bujimianpeidqx) {
            this.bujimianpeidqx = bujimianpeidqx;
        }
        
        public String getBujimianpeidqxAxmount() {
            return bujimianpeidqxAxmount;
        }
        
        public void setBujimianpeidqxAxmount(String bujimianpeidqxAxmount) {
            this.bujimianpeidqxAxmount = bujimianpeidqxAxmount;
        }
        
        public String getBujimianpeicsry() {
            return bujimianpeicsry;
        }
        
        public void setBujimianpeicsry(String bujimianpeicsry) {
            this.bujimianpeicsry = bujimianpeicsry;
        }
        
        public String getBujimianpeicsryAxmount() {
            return bujimianpeicsryAxmount;
        }
        
        public void setBujimianpeicsryAxmount(String bujimianpeicsryAxmount) {
            this.bujimianpeicsryAxmount = bujimianpeicsryAxmount;
        }
        
        public String getBujimianpeidszr() {
            return bujimianpeidszr;
        }
        
        public void setBujimianpeidszr(String bujimianpeidszr) {
            this.bujimianpeidszr = bujimianpeidszr;
        }
        
        public String getBujimianpeidszrAxmount() {
            return bujimianpeidszrAxmount;
        }
        
        public void setBujimianpeidszrAxmount(String bujimianpeidszrAxmount) {
            this.bujimianpeidszrAxmount = bujimianpeidszrAxmount;
        }
        
        public String getBujimianpeics() {
            return bujimianpeics;
        }
        
        public void setBujimianpeics(String bujimianpeics) {
            this.bujimianpeics = bujimianpeics;
        }
        
        public String getBujimianpeicsAxmount() {
            return bujimianpeicsAxmount;
        }
        
        public void setBujimianpeicsAxmount(String bujimianpeicsAxmount) {
            this.bujimianpeicsAxmount = bujimianpeicsAxmount;
        }
        
        public String getFlag() {
            return flag;
        }
        
        public void setFlag(String flag) {
            this.flag = flag;
        }
        
        public String getCzid() {
            return czid;
        }
        
        public void setCzid(String czid) {
            this.czid = czid;
        }
        
        public String getOwner() {
            return owner;
        }
        
        public void setOwner(String owner) {
            this.owner = owner;
        }
        
        public String getMid() {
            return mid;
        }
        
        public void setMid(String mid) {
            this.mid = mid;
        }
        
        public String getJzbjbaoe_id() {
            return jzbjbaoe_id;
        }
        
        public void setJzbjbaoe_id(String jzbjbaoe_id) {
            this.jzbjbaoe_id = jzbjbaoe_id;
        }
        
        public String getBujimianpeicshhx() {
            return bujimianpeicshhx;
        }
        
        public void setBujimianpeicshhx(String bujimianpeicshhx) {
            this.bujimianpeicshhx = bujimianpeicshhx;
        }
        
        public String getTraveltax() {
            return traveltax;
        }
        
        public void setTraveltax(String traveltax) {
            this.traveltax = traveltax;
        }
        
        public String getTraveltaxAmount() {
            return traveltaxAmount;
        }
        
        public void setTraveltaxAmount(String traveltaxAmount) {
            this.traveltaxAmount = traveltaxAmount;
        }
    }
    
    
    
    /**
     * A flat set of string fields: the _baoe and bjmp_ fields, a second group from basic to
     * waiver_of_deductible, and order_id, spontaneous_combustion, wading_driving, travel_tax and
     * compulsory. Several prefixes match QuotationList fields, such as csx, dqx and dszrx, but no
     * code links a Record to any QuotationList, so the match is by name only.
     */
    public class Record implements Serializable{
        /**
         * order_id is held by value only; nothing in this code compares it with
         * CarinsuerDetailData.id or any other identifier.
         */
        private String order_id;
        private String spontaneous_combustion;
        private String wading_driving;
        private String travel_tax;//车船税（包税）
        private String csx_baoe;//车损险限额
        private String dqx_baoe;//盗抢险限额
        private String dszrx_baoe;//第三者责任险限额
        private String blpsx_baoe;//玻璃破损险
        private String cshhx_baoe;//车身划痕险（最高赔付限额）
        private String sjzwx_baoe;//司机座位责任险（每人责任限额）
        private String ckzwx_baoe;
        private String ssxsx_baoe;
        private String zrssx_baoe;
        private String bjmp_csx_baoe;//不计免赔特约条款（车辆损失险）
        private String bjmp_dqx_baoe;//不计免赔特约条款（盗抢险）
        private String bjmp_dxzrx_baoe;//不计免赔特约条款（第三者责任险）
        private String bjmp_csryx_baoe;//不计免赔特约条款（车上人员责任险）
        private String car_body_scratches;//车身划痕险
        private String jqx_baoe;//交强险
        private String compulsory;

        /**
         * Every field here is text, so a total has to be summed by the caller after parsing each
         * value, with any null or non-numeric entry dealt with before adding.
         */
        private String basic;//基本险（新车、特车保费是商业险总保费）
        private String third_part_liability;//第三者责任险（含上年出险等附加保费）
        private String theft_robbery;//盗抢险（含上年出险等附加保费）
        private String driver_liability;//司机座位责任险（含上年出险等附加保费）
        private String passenger_liability;//乘客座位责任险（含上年出险等附加保费）
        private String glass_breakage;//玻璃破损险（含上年出险等附加保费）
        private String waiver_of_car_damage;//不计免赔特约条款（车损险）
        private String waiver_of_third_part_liability;//不计免赔特约条款（第三者责任险）
        private String waiver_of_theft_robbery;//不计免赔特约条款（盗抢险）
        private String waiver_of_passenger;//不计免赔特约条款（乘客座位责任险）
        private String waiver_of_deductible;//不计免赔特约条款（免赔）
        
        public String getWaiver_of_deductible() {
            return waiver_of_deductible;
        }

        public void setWaiver_of_deductible(String waiver_of_deductible) {
            this.waiver_of_deductible = waiver_of_deductible;
        }

        public String getJqx_baoe() {
            return jqx_baoe;
        }

        public void setJqx_baoe(String jqx_baoe) {
            this.jqx_baoe = jqx_baoe;
        }

        public String getCompulsory() {
            return compulsory;
        }

        public void setCompulsory(String compulsory) {
            this.compulsory = compulsory;
        }

        public String getBasic() {
            return basic;
        }

        public void setBasic(String basic) {
            this.basic = basic;
        }

        public String getThird_part_liability() {
            return third_part_liability;
        }

        public void setThird_part_liability(String third_part_liability) {
            this.third_part_liability = third_part_liability;
        }

        public String getTheft_robbery() {
            return theft_robbery;
        }

        public void setTheft_robbery(String theft_robbery) {
            this.theft_robbery = theft_robbery;
        }

        public String getDriver_liability() {
            return driver_liability;
        }

        public void setDriver_liability(String driver_liability) {
            this.driver_liability = driver_liability;
        }

        public String getPassenger_liability() {
            return passenger_liability;
        }

        public void setPassenger_liability(String passenger_liability) {
            this.passenger_liability = passenger_liability;
        }

        public String getGlass_breakage() {
            return glass_breakage;
        }

        public void setGlass_breakage(String glass_breakage) {
            this.glass_breakage = glass_breakage;
        }

        public String getCar_body_scratches() {
            return car_body_scratches;
        }

        public void setCar_body_scratches(String car_body_scratches) {
            this.car_body_scratches = car_body_scratches;
        }

        public String getWaiver_of_car_damage() {
            return waiver_of_car_damage;
        }

        public void setWaiver_of_car_damage(String waiver_of_car_damage) {
            this.waiver_of_car_damage = waiver_of_car_damage;
        }

        public String getWaiver_of_third_part_liability() {
            return waiver_of_third_part_liability;
        }

        public void setWaiver_of_third_part_liability(
                String waiver_of_third_part_liability) {
            this.waiver_of_third_part_liability = waiver_of_third_part_liability;
        }

        public String getWaiver_of_theft_robbery() {
            return waiver_of_theft_robbery;
        }

        public void setWaiver_of_theft_robbery(String waiver_of_theft_robbery) {
            this.waiver_of_theft_robbery = waiver_of_theft_robbery;
        }

        public String getWaiver_of_passenger() {
            return waiver_of_passenger;
        }

        public void setWaiver_of_passenger(String waiver_of_passenger) {
            this.waiver_of_passenger = waiver_of_passenger;
        }

        public String getSpontaneous_combustion() {
            return spontaneous_combustion;
        }

        public void setSpontaneous_combustion(String spontaneous_combustion) {
            this.spontaneous_combustion = spontaneous_combustion;
        }

        public String getWading_driving() {
            return wading_driving;
        }

        public void setWading_driving(String wading_driving) {
            this.wading_driving = wading_driving;
        }

        /**
         * travel_tax here, traveltax on QuotationList and traveltax_amount on the detail are three
         * separate strings, and no code keeps them in step.
         */
        public String getTravel_tax() {
            return travel_tax;
        }

        public void setTravel_tax(String travel_tax) {
            this.travel_tax = travel_tax;
        }

        public String getCsx_baoe() {
            return csx_baoe;
        }

        public void setCsx_baoe(String csx_baoe) {
            this.csx_baoe = csx_baoe;
        }

        public String getDqx_baoe() {
            return dqx_baoe;
        }

        public void setDqx_baoe(String dqx_baoe) {
            this.dqx_baoe = dqx_baoe;
        }

        public String getDszrx_baoe() {
            return dszrx_baoe;
        }

        public void setDszrx_baoe(String dszrx_baoe) {
            this.dszrx_baoe = dszrx_baoe;
        }

        public String getBlpsx_baoe() {
            return blpsx_baoe;
        }

        public void setBlpsx_baoe(String blpsx_baoe) {
            this.blpsx_baoe = blpsx_baoe;
        }

        public String getCshhx_baoe() {
            return cshhx_baoe;
        }

        public void setCshhx_baoe(String cshhx_baoe) {
            this.cshhx_baoe = cshhx_baoe;
        }

        public String getSjzwx_baoe() {
            return sjzwx_baoe;
        }

        public void setSjzwx_baoe(String sjzwx_baoe) {
            this.sjzwx_baoe = sjzwx_baoe;
        }

        public String getCkzwx_baoe() {
            return ckzwx_baoe;
        }

        public void setCkzwx_baoe(String ckzwx_baoe) {
            this.ckzwx_baoe = ckzwx_baoe;
        }

        public String getSsxsx_baoe() {
            return ssxsx_baoe;
        }

        public void setSsxsx_baoe(String ssxsx_baoe) {
            this.ssxsx_baoe = ssxsx_baoe;
        }

        public String getZrssx_baoe() {
            return zrssx_baoe;
        }

        public void setZrssx_baoe(String zrssx_baoe) {
            this.zrssx_baoe = zrssx_baoe;
        }

        public String getBjmp_csx_baoe() {
            return bjmp_csx_baoe;
        }

        public void setBjmp_csx_baoe(String bjmp_csx_baoe) {
            this.bjmp_csx_baoe = bjmp_csx_baoe;
        }

        public String getBjmp_dqx_baoe() {
            return bjmp_dqx_baoe;
        }

        public void setBjmp_dqx_baoe(String bjmp_dqx_baoe) {
            this.bjmp_dqx_baoe = bjmp_dqx_baoe;
        }

        public String getBjmp_dxzrx_baoe() {
            return bjmp_dxzrx_baoe;
        }

        public void setBjmp_dxzrx_baoe(String bjmp_dxzrx_baoe) {
            this.bjmp_dxzrx_baoe = bjmp_dxzrx_baoe;
        }

        public String getBjmp_csryx_baoe() {
            return bjmp_csryx_baoe;
        }

        public void setBjmp_csryx_baoe(String bjmp_csryx_baoe) {
            this.bjmp_csryx_baoe = bjmp_csryx_baoe;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
        
    }
    
}
