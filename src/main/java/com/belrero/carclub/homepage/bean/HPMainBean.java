/*
 * Root data object for the main home page: the notice, member info, the operating block, search
 * words, a catalog, a hot-app list and the storey list of floors. Everything is plain fields with
 * accessors. Most of the page is carried in storey, where each HPMainStoreyBean describes one
 * floor.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

public class HPMainBean {
    /**
     * Notice and catalogv2 reuse nested types declared in HomeIndex rather than types of their
     * own.
     */
    private HomeIndex.Notice notice;
    private HomeMemberBean member;
    private Operating operating;
    private List<String> words;
    private HomeIndex.Catalog catalogv2;
    private List<HomeCompeteBean> hot_app;


    /**
     * Ordered list of page floors; each entry's type field decides which of its data slots is
     * populated.
     */
    private List<HPMainStoreyBean> storey;

    public HomeIndex.Catalog getCatalogv2() {
        return catalogv2;
    }

    public void setCatalogv2(HomeIndex.Catalog catalogv2) {
        this.catalogv2 = catalogv2;
    }

    public List<HomeCompeteBean> getHot_app() {
        return hot_app;
    }

    public void setHot_app(List<HomeCompeteBean> hot_app) {
        this.hot_app = hot_app;
    }

    public HomeMemberBean getMember() {
        return member;
    }

    public void setMember(HomeMemberBean member) {
        this.member = member;
    }

    public HomeIndex.Notice getNotice() {
        return notice;
    }

    public void setNotice(HomeIndex.Notice notice) {
        this.notice = notice;
    }

    public Operating getOperating() {
        return operating;
    }

    public void setOperating(Operating operating) {
        this.operating = operating;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }



    public List<HPMainStoreyBean> getStorey() {
        return storey;
    }

    public void setStorey(List<HPMainStoreyBean> storey) {
        this.storey = storey;
    }

    /**
     * This is an inner, non-static class, so creating one in Java code needs an enclosing
     * HPMainBean instance.
     */
    public class Operating{
        private String show_like;
        private List<HomeServiceBean> top;
        /**
         * The field name is bottom_tab, but the accessors are getTab and setTab; anything that
         * maps by field name uses bottom_tab, while Java callers use the tab accessors.
         */
        private List<HomeTabBean> bottom_tab;
        private List<HomePlusBean> plus;

        public List<HomeServiceBean> getTop() {
            return top;
        }

        public void setTop(List<HomeServiceBean> top) {
            this.top = top;
        }

        public List<HomeTabBean> getTab() {
            return bottom_tab;
        }

        public void setTab(List<HomeTabBean> tab) {
            this.bottom_tab = tab;
        }

        public List<HomePlusBean> getPlus() {
            return plus;
        }

        public void setPlus(List<HomePlusBean> plus) {
            this.plus = plus;
        }

        public String getShow_like() {
            return show_like;
        }

        public void setShow_like(String show_like) {
            this.show_like = show_like;
        }
    }
}
