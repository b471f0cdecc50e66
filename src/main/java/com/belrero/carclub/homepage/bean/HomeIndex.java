/*
 * Gathers the whole home-page payload. It holds member info, an Operating block of service, ad,
 * tab, plus, active and other lists, hot apps, delivery templates, a Catalog of mall sections, a
 * Notice block and recommended services. Catalog, Notice, Operating and RecomServiceBean are
 * non-static inner classes, so creating any of them needs an enclosing HomeIndex instance. No
 * method derives anything: each getter returns the stored reference, so callers can change a
 * returned list, and null means the section was never set.
 */
package com.belrero.carclub.homepage.bean;

import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.unitollrecharge.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeIndex {

	private HomeMemberBean member;

	private Operating operating;
	private List<HomeCompeteBean> hot_app;
	private List<DeliveryTemplateBean> dsp;
	/**
	 * The field is named catalogv2 but its accessors are getCatalog and setCatalog, so code that
	 * works through accessors sees the property as catalog, while code that reads fields sees
	 * catalogv2.
	 */
	private Catalog catalogv2;
	private Notice notice;
	/**
	 * recom_service is declared as ArrayList rather than List, so its setter accepts only an
	 * ArrayList, unlike the List-typed hot_app and dsp.
	 */
	private ArrayList<RecomServiceBean> recom_service;
	public ArrayList<RecomServiceBean> getRecom_service() {
		return recom_service;
	}

	public void setRecom_service(ArrayList<RecomServiceBean> recom_service) {
		this.recom_service = recom_service;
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

	public List<DeliveryTemplateBean> getDsp() {
		return dsp;
	}

	public void setDsp(List<DeliveryTemplateBean> dsp) {
		this.dsp = dsp;
	}

	public Operating getOperating() {
		return operating;
	}

	public void setOperating(Operating operating) {
		this.operating = operating;
	}

	public Catalog getCatalog() {
		return catalogv2;
	}

	public void setCatalog(Catalog catalogv2) {
		this.catalogv2 = catalogv2;
	}

	public Notice getNotice() {
		return notice;
	}

	public void setNotice(Notice notice) {
		this.notice = notice;
	}

	/**
	 * Catalog keeps its section titles as separate strings beside the lists, along with one
	 * promotionMore bean and one showTips bean; nothing in the class links a title to a list or
	 * checks that they are set together.
	 */
	public class Catalog{
		private String advTitle;
		private String promotionTitle;
		private List<MallPreferentialBean> promotion;
		private MallPreferentialMoreBean promotionMore;
		private List<MallRecommendBean> advImg;
		private String interestTitle;
		private List<MallDeserveBuyBean> interested;
		private MallShowTipsBean showTips;

		public MallPreferentialMoreBean getPromotionMore() {
			return promotionMore;
		}

		public void setPromotionMore(MallPreferentialMoreBean promotionMore) {
			this.promotionMore = promotionMore;
		}

		public String getAdvTitle() {
			return advTitle;
		}

		public void setAdvTitle(String advTitle) {
			this.advTitle = advTitle;
		}

		public List<MallRecommendBean> getAdvImg() {
			return advImg;
		}

		public void setAdvImg(List<MallRecommendBean> advImg) {
			this.advImg = advImg;
		}

		public String getPromotionTitle() {
			return promotionTitle;
		}

		public void setPromotionTitle(String promotionTitle) {
			this.promotionTitle = promotionTitle;
		}

		public List<MallPreferentialBean> getPromotion() {
			return promotion;
		}

		public void setPromotion(List<MallPreferentialBean> promotion) {
			this.promotion = promotion;
		}

		public String getInterestTitle() {
			return interestTitle;
		}

		public void setInterestTitle(String interestTitle) {
			this.interestTitle = interestTitle;
		}

		public List<MallDeserveBuyBean> getInterested() {
			return interested;
		}

		public void setInterested(List<MallDeserveBuyBean> interested) {
			this.interested = interested;
		}

		public MallShowTipsBean getShowTips() {
			return showTips;
		}

		public void setShowTips(MallShowTipsBean showTips) {
			this.showTips = showTips;
		}
	}

	/**
	 * count is stored on its own and is not recomputed from list.size(), so it holds whatever was
	 * set; is_show and count read 0 when never set.
	 */
	public class Notice{
		private int is_show;
		private int count;
		private ArrayList<NoticeBean> list;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public int getIs_show() {
			return is_show;
		}

		public void setIs_show(int is_show) {
			this.is_show = is_show;
		}

		public ArrayList<NoticeBean> getList() {
			return list;
		}

		public void setList(ArrayList<NoticeBean> list) {
			this.list = list;
		}
	}

	/**
	 * Operating holds each operating section of the page as its own list; show_like is a String
	 * rather than a boolean, so callers compare its text.
	 */
	public class Operating {

		private List<HomeServiceBean> top;
		private List<HomeAdBean> ad;
		private List<HomeTabBean> tab;
		private List<HomePlusBean> plus;
		private List<HomeActiveBean> active;
		private List<HomeRecommendBean> other;
		private String show_like;
		public List<HomeServiceBean> getTop() {
			return top;
		}

		public void setTop(List<HomeServiceBean> top) {
			this.top = top;
		}

		public List<HomeRecommendBean> getOther() {
			return other;
		}

		public void setOther(List<HomeRecommendBean> other) {
			this.other = other;
		}

		public List<HomeActiveBean> getActive() {
			return active;
		}

		public void setActive(List<HomeActiveBean> active) {
			this.active = active;
		}

		public List<HomeAdBean> getAd() {
			return ad;
		}

		public void setAd(List<HomeAdBean> ad) {
			this.ad = ad;
		}

		public List<HomeTabBean> getTab() {
			return tab;
		}

		public void setTab(List<HomeTabBean> tab) {
			this.tab = tab;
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

	/**
	 * RecomServiceBean is a light entry with only an id, a name and jump data; unlike
	 * HomeCompeteBean it has no corner fields, open flag or prompt.
	 */
	public class RecomServiceBean{
		private String id;
		private String name;
		private String jump_type;//跳转类型
		private String jump_url;//跳转地址

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getJump_type() {
			return jump_type;
		}

		public void setJump_type(String jump_type) {
			this.jump_type = jump_type;
		}

		public String getJump_url() {
			return jump_url;
		}

		public void setJump_url(String jump_url) {
			this.jump_url = jump_url;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
