package com.belrero.carclub.DVR.bean;

/**
 * Date title row of an album list; two titles with the same date are equal.
 */
public class AlbumTitleBean extends AlbumBaseBean {
    private String date;

    public AlbumTitleBean(String date) {
        this.date = date;
        setItemType(1);
    }

    public String getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlbumTitleBean)) {
            return false;
        }
        AlbumTitleBean other = (AlbumTitleBean) o;
        return date == null ? other.date == null : date.equals(other.date);
    }

    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }
}
