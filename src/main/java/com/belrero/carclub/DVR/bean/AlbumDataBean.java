/*
 * Models one date group from the cloud album file list: a date string and the entries recorded on
 * that date. The nested AlbumBean extends AlbumBaseBean, so CloudAlbumListFragment can keep date
 * titles and entries in one list. It picks out entries by getItemType() == 2 and casts them to
 * AlbumBean. The url, type and format fields are read and written through accessors named with
 * "Media", so those accessor names differ from the field names.
 */
package com.belrero.carclub.DVR.bean;

import java.io.Serializable;
import java.util.List;

public class AlbumDataBean implements Serializable {
    private String date;
    /**
     * May be null or empty; CloudAlbumListFragment skips such a group entirely, so no date title
     * is shown without entries under it.
     */
    private List<AlbumBean> data_list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AlbumBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<AlbumBean> data_list) {
        this.data_list = data_list;
    }

    /**
     * Represents one uploaded file. CloudAlbumListFragment reads its url, type, receive time and
     * id when an entry is tapped.
     */
    public static class AlbumBean extends AlbumBaseBean implements Serializable {
        /**
         * Passed to VideoPlayActivity and sent as the "ID" value of the image click statistic.
         */
        private String id;//文件id
        private String dev_no;//设备编号
        private String midea_url;//文件url地址
        /**
         * CloudAlbumListFragment treats 2 as video and any other value as image; the list request
         * also sends 2 for videos and 0 for photos.
         */
        private int midea_type;//文件类型
        private String midea_format;
        private String evt_type;
        /**
         * Passed to VideoPlayActivity together with the url when the entry is opened.
         */
        private String recv_time;
        private String add_time;
        private String recv_time_date;
        private String recv_time_time;
        private String evt_type_tag;
        private String icon_url;
        private String position;//位置信息
        private String file_size;//文件大小
        private String thumb_url;//缩略图

        /**
         * Sets only these six fields. id, dev_no, format, event, date, position and size stay
         * null, so a later click statistic would send a null id.
         */
        public AlbumBean(String midea_url, String recv_time, String recv_time_time, String icon_url, String thumb_url, int midea_type) {
            this.midea_url = midea_url;
            this.recv_time = recv_time;
            this.recv_time_time = recv_time_time;
            this.icon_url = icon_url;
            this.thumb_url = thumb_url;
            this.midea_type = midea_type;
        }

        /**
         * Leaves every String field null and midea_type at 0, which the list fragment treats as an
         * image.
         */
        public AlbumBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDev_no() {
            return dev_no;
        }

        public void setDev_no(String dev_no) {
            this.dev_no = dev_no;
        }

        /**
         * Returns the midea_url field; the matching setter writes the same field.
         */
        public String getMedia_url() {
            return midea_url;
        }

        public void setMedia_url(String midea_url) {
            this.midea_url = midea_url;
        }

        /**
         * Returns midea_type; a value of 2 is the only one the list fragment opens as video.
         */
        public int getMedia_type() {
            return midea_type;
        }

        public void setMedia_type(int midea_type) {
            this.midea_type = midea_type;
        }

        public String getMedia_format() {
            return midea_format;
        }

        public void setMedia_format(String midea_format) {
            this.midea_format = midea_format;
        }

        public String getEvt_type() {
            return evt_type;
        }

        public void setEvt_type(String evt_type) {
            this.evt_type = evt_type;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getRecv_time() {
            return recv_time;
        }

        public void setRecv_time(String recv_time) {
            this.recv_time = recv_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getRecv_time_date() {
            return recv_time_date;
        }

        public void setRecv_time_date(String recv_time_date) {
            this.recv_time_date = recv_time_date;
        }

        public String getRecv_time_time() {
            return recv_time_time;
        }

        public void setRecv_time_time(String recv_time_time) {
            this.recv_time_time = recv_time_time;
        }

        public String getEvt_type_tag() {
            return evt_type_tag;
        }

        public void setEvt_type_tag(String evt_type_tag) {
            this.evt_type_tag = evt_type_tag;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }
}
