/*
 * The tab itself has getters only, but each GoodsBean also has setters for position and column and
 * writes all ten of its fields to a Parcel. writeToParcel and the Parcel constructor handle the
 * same fields in the same order, eight strings and then two ints, so a new field must be added to
 * both at the same place.
 */
package com.belrero.carclub.homepage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One tab of the worth-buying floor (data9): tab name, column count and goods. The goods travel
 * to WorthBuyingFragment in its arguments, so GoodsBean is Parcelable.
 */
public class Data9Bean {
    private String tabName;
    private int column;
    /**
     * Declared as ArrayList, not List, which lets it go straight into
     * Bundle.putParcelableArrayList.
     */
    private ArrayList<GoodsBean> goods;

    public String getTabName() {
        return tabName;
    }

    public int getColumn() {
        return column;
    }

    public ArrayList<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Parcelable {
        private String gid;
        private String name;
        private String img_url;
        private String price;
        private String vprice;
        private String sales;
        private String stock;
        private String target_url;
        /**
         * position and column are the only fields with setters, so outside code can stamp each
         * item after loading, and both values travel in the parcel with the rest.
         */
        private int position;
        private int column;

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getPrice() {
            return price;
        }

        public String getVprice() {
            return vprice;
        }

        public String getSales() {
            return sales;
        }

        public String getStock() {
            return stock;
        }

        public String getTarget_url() {
            return target_url;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        /**
         * No file descriptors are written, so the contents mask is 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gid);
            dest.writeString(this.name);
            dest.writeString(this.img_url);
            dest.writeString(this.price);
            dest.writeString(this.vprice);
            dest.writeString(this.sales);
            dest.writeString(this.stock);
            dest.writeString(this.target_url);
            // The two ints come last; the read side must also read them last, or the values land
            // in the wrong fields.
            dest.writeInt(this.position);
            dest.writeInt(this.column);
        }

        /**
         * Public no-arg constructor for ordinary creation, alongside the Parcel one.
         */
        public GoodsBean() {
        }

        /**
         * Reads in exactly the write order; any mismatch shifts every later value.
         */
        protected GoodsBean(Parcel in) {
            this.gid = in.readString();
            this.name = in.readString();
            this.img_url = in.readString();
            this.price = in.readString();
            this.vprice = in.readString();
            this.sales = in.readString();
            this.stock = in.readString();
            this.target_url = in.readString();
            this.position = in.readInt();
            this.column = in.readInt();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild GoodsBean from a Parcel, as when
         * the list is read back out of a Bundle.
         */
        public static final Parcelable.Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel source) {
                return new GoodsBean(source);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };
    }
}
