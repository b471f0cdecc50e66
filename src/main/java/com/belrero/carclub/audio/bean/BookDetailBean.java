/*
 * Holds a book's detail data as plain fields with getters and setters: purchase link and status, a
 * book info block, a collection flag, a next-listening record, a chapter list and a list of other
 * books. Each nested class groups one part of that data, and every value except the collection
 * flag is a String, including counts, prices and ids. Nothing is validated or converted, so unset
 * fields read as null and lists may be null as well as empty.
 */
package com.belrero.carclub.audio.bean;

import java.util.List;

/**
 * 音频书籍详情
 */

public class BookDetailBean {

    /**
     * Purchase status and its display text are separate strings; nothing here keeps them
     * consistent with each other.
     */
    private String buyUrl;
    private String isBuy;
    private BookInfoBean bookInfo;
    /**
     * The only non-String field; it defaults to false when never set.
     */
    private boolean isCollection;
    private String isBuyText;
    /**
     * Spelled nextLisening here and in its accessors, so any code that matches by name has to use
     * this spelling.
     */
    private PlayRecord nextLisening;
    /**
     * Both lists are stored and returned by reference, so changes made through a getter's result
     * change this bean.
     */
    private List<BookListBean> bookList;
    private List<LovelyBean> lovely;

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public PlayRecord getNextLisening() {
        return nextLisening;
    }

    public void setNextLisening(PlayRecord nextLisening) {
        this.nextLisening = nextLisening;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * The getter gets a second is-prefix because it follows the JavaBeans rule for a boolean
     * property whose name is isCollection.
     */
    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public String getIsBuyText() {
        return isBuyText;
    }

    public void setIsBuyText(String isBuyText) {
        this.isBuyText = isBuyText;
    }

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    public List<LovelyBean> getLovely() {
        return lovely;
    }

    public void setLovely(List<LovelyBean> lovely) {
        this.lovely = lovely;
    }

    /**
     * A chapter reference for resuming, with section_id and record both kept as unparsed strings.
     */
    public static class PlayRecord {

        private String section_id;
        private String record;

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }
    }

    /**
     * Descriptive data for the book itself; listener count, prices and section count are strings,
     * so any arithmetic or comparison needs parsing and a null check first.
     */
    public static class BookInfoBean {

        /**
         * Field names keep their underscores and spellings, such as lisener_num, because the
         * accessor names are built from them.
         */
        private String bookname;
        private String lisener_num;
        private String original_price;
        private String real_price;
        private String booklogo;
        private String section_num;
        private String description;

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public String getLisener_num() {
            return lisener_num;
        }

        public void setLisener_num(String lisener_num) {
            this.lisener_num = lisener_num;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getBooklogo() {
            return booklogo;
        }

        public void setBooklogo(String booklogo) {
            this.booklogo = booklogo;
        }

        public String getSection_num() {
            return section_num;
        }

        public void setSection_num(String section_num) {
            this.section_num = section_num;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One chapter entry, carrying both an id and a separate section_id, a time string with no unit
     * fixed here, and the chapter's url.
     */
    public static class BookListBean {

        private String id;
        private String sections_name;
        private String time;
        private String lisener_num;
        /**
         * Kept as a string, so any free check compares text, not a boolean.
         */
        private String is_free;
        private String url;
        private String section_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getSections_name() {
            return sections_name;
        }

        public void setSections_name(String sections_name) {
            this.sections_name = sections_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLisener_num() {
            return lisener_num;
        }

        public void setLisener_num(String lisener_num) {
            this.lisener_num = lisener_num;
        }
    }

    /**
     * Another book shown alongside this one, with three separate price strings (original, real and
     * vip) and tags as a single string.
     */
    public static class LovelyBean {

        private String id;
        private String bookname;
        private String booklogo;
        private String type;
        private String section_num;
        private String original_price;
        private String real_price;
        private String vip_price;
        private String lisener_num;
        /**
         * A single string, so any split into separate tags is left to the code that reads it.
         */
        private String tags;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public String getBooklogo() {
            return booklogo;
        }

        public void setBooklogo(String booklogo) {
            this.booklogo = booklogo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSection_num() {
            return section_num;
        }

        public void setSection_num(String section_num) {
            this.section_num = section_num;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public String getLisener_num() {
            return lisener_num;
        }

        public void setLisener_num(String lisener_num) {
            this.lisener_num = lisener_num;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}
