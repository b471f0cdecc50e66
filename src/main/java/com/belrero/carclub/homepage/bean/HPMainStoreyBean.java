package com.belrero.carclub.homepage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one floor of the home page: a title, description, background colour data, a check
 * code, an int type, and a jump type with a more-link URL. It also has many numbered data slots,
 * each with its own shape. The accessors only store and return values, so the class never checks
 * which slot goes with which type. Most slots are lists of beans, and a few hold a single bean.
 * Data2Bean is reused by data2, data3 and data11, 13, 16 and 17, so those slots share the same
 * item shape even though the floors may render them differently.
 */
public class HPMainStoreyBean {
    private String desc;
    private String bgcolorData;
    private String checkCode;
    /**
     * Int fields default to 0 when the value is never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int jumpType;
    private String moreJumpUrl;
    private String title;
    /**
     * The floor's kind; nothing in this class links a type value to a data slot, so that mapping
     * lives in the code that reads the bean.
     */
    private int type;
    private Data1Bean data1;
    private List<Data2Bean> data2;
    /**
     * This is a single Data2Bean, unlike data2, data11, data13, data16 and data17, which are lists
     * of the same type.
     */
    private Data2Bean data3;
    private List<Data4Bean> data4;
    private Data5Bean data5;
    private Data6Bean data6;
    private List<Data7Bean> data7;
    private List<Data8Bean> data8;
    /**
     * Declared as the concrete ArrayList rather than List, so its getter and setter also require
     * an ArrayList.
     */
    private ArrayList<Data9Bean> data9;
    private List<Data10Bean> data10;
    private List<Data2Bean> data11;
    private List<Data12Bean> data12;
    private List<Data2Bean> data13;
    private List<Data14Bean> data14;
    /**
     * This is the same GoodsBean type that WorthBuyingAdapter lists, but here the slot holds one
     * item rather than a list.
     */
    private Data9Bean.GoodsBean worthBuying;
    private DspAdvBean data15;
    private List<Data2Bean> data16;
    private List<Data2Bean> data17;
    private Data18Bean data18;


    public String getBgcolorData() {
        return bgcolorData;
    }

    public void setBgcolorData(String bgcolorData) {
        this.bgcolorData = bgcolorData;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getMoreJumpUrl() {
        return moreJumpUrl;
    }

    public void setMoreJumpUrl(String moreJumpUrl) {
        this.moreJumpUrl = moreJumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Data1Bean getData1() {
        return data1;
    }

    public void setData1(Data1Bean data1) {
        this.data1 = data1;
    }

    public List<Data2Bean> getData2() {
        return data2;
    }

    public void setData2(List<Data2Bean> data2) {
        this.data2 = data2;
    }

    public Data2Bean getData3() {
        return data3;
    }

    public void setData3(Data2Bean data3) {
        this.data3 = data3;
    }

    public List<Data4Bean> getData4() {
        return data4;
    }

    public void setData4(List<Data4Bean> data4) {
        this.data4 = data4;
    }

    public Data5Bean getData5() {
        return data5;
    }

    public void setData5(Data5Bean data5) {
        this.data5 = data5;
    }

    public Data6Bean getData6() {
        return data6;
    }

    public void setData6(Data6Bean data6) {
        this.data6 = data6;
    }

    public List<Data7Bean> getData7() {
        return data7;
    }

    public void setData7(List<Data7Bean> data7) {
        this.data7 = data7;
    }

    public List<Data8Bean> getData8() {
        return data8;
    }

    public void setData8(List<Data8Bean> data8) {
        this.data8 = data8;
    }

    /**
     * Returns the stored ArrayList itself, so changes made through it change this bean's contents.
     */
    public ArrayList<Data9Bean> getData9() {
        return data9;
    }

    public void setData9(ArrayList<Data9Bean> data9) {
        this.data9 = data9;
    }

    public List<Data10Bean> getData10() {
        return data10;
    }

    public void setData10(List<Data10Bean> data10) {
        this.data10 = data10;
    }

    public List<Data2Bean> getData11() {
        return data11;
    }

    public void setData11(List<Data2Bean> data11) {
        this.data11 = data11;
    }

    public List<Data12Bean> getData12() {
        return data12;
    }

    public void setData12(List<Data12Bean> data12) {
        this.data12 = data12;
    }

    public List<Data2Bean> getData13() {
        return data13;
    }

    public void setData13(List<Data2Bean> data13) {
        this.data13 = data13;
    }

    public List<Data14Bean> getData14() {
        return data14;
    }

    public void setData14(List<Data14Bean> data14) {
        this.data14 = data14;
    }

    /**
     * Returns a single goods item, or null if none was set; it is not taken from data9.
     */
    public Data9Bean.GoodsBean getWorthBuying() {
        return worthBuying;
    }

    public void setWorthBuying(Data9Bean.GoodsBean worthBuying) {
        this.worthBuying = worthBuying;
    }

    public DspAdvBean getData15() {
        return data15;
    }

    public void setData15(DspAdvBean data15) {
        this.data15 = data15;
    }

    public List<Data2Bean> getData16() {
        return data16;
    }

    public void setData16(List<Data2Bean> data16) {
        this.data16 = data16;
    }

    public List<Data2Bean> getData17() {
        return data17;
    }

    public void setData17(List<Data2Bean> data17) {
        this.data17 = data17;
    }

    public Data18Bean getData18() {
        return data18;
    }

    public void setData18(Data18Bean data18) {
        this.data18 = data18;
    }
}
