/*
 * Holds one video list item: its id, text fields, counters, a page number and an optional nested
 * author. Everything is read through getters only.
 */
package com.belrero.carclub.FM.bean;

/**
 * FM视频列表条目
 */
public class FMVideoBean {

    private String id;
    private String title;
    private String frontImage;
    private String createTime;
    /**
     * The like, comment and share counts are stored as strings. Any arithmetic on them needs the
     * caller to parse them first.
     */
    private String likeCount;
    private String commentCount;
    private String shareCount;
    private String contentFrom;
    /**
     * page is an int, so it reads 0 when absent.
     */
    private int page;
    /**
     * This is null when no author was supplied, so callers of getArtist must check for null before
     * reading the name or avatar.
     */
    private ArtistBean artist;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getContentFrom() {
        return contentFrom;
    }

    public int getPage() {
        return page;
    }

    public ArtistBean getArtist() {
        return artist;
    }

    /**
     * 视频作者
     */
    public static class ArtistBean {
        /**
         * The author's name and avatar address are both plain strings with getters only.
         */
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
