/*
 * Caches the tag lists of four forums, keyed by the ids "1" to "4", in static fields that last for
 * the whole process. Each list comes from a local database query in findTags. initTags loads all
 * four up front, while getTag loads one on first use and then serves the cached list. clearTag
 * drops all four, so the next getTag reads the database again.
 */
package com.belrero.carclub.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.belrero.carclub.model.TagsMDL;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.List;

public class TagsUtils {

	private static final String TAG = "TagsUtils";
	/**
	 * Each field stays null until its forum loads, and a null result makes getTag run the query
	 * again on its next call.
	 */
	private static List<TagsMDL> mTagTraffic = null;
	private static List<TagsMDL> mTagCarFriend = null;
	private static List<TagsMDL> mTagQuickHelp = null;
	private static List<TagsMDL> mTagTopOff = null;

	public static void initTags(Context mContext) {
		mTagTraffic = findTags(mContext, "1");
		mTagCarFriend = findTags(mContext, "2");
		mTagQuickHelp = findTags(mContext, "3");
		mTagTopOff = findTags(mContext, "4");

		if (mTagTraffic != null)
			PtrCLog.e(TAG, "mTagTraffic:" + mTagTraffic.toString());

		if (mTagCarFriend != null)
			PtrCLog.e(TAG, "mTagCarFriend:" + mTagCarFriend.toString());

		if (mTagQuickHelp != null)
			PtrCLog.e(TAG, "mTagQuickHelp:" + mTagQuickHelp.toString());

		if (mTagTopOff != null)
			PtrCLog.e(TAG, "mTagTopOff:" + mTagTopOff.toString());

	}

	public static void clearTag() {
		mTagTraffic = null;
		mTagCarFriend = null;
		mTagQuickHelp = null;
		mTagTopOff = null;
	}

	/**
	 * Returns the cached list for the forum id, loading it first if it is null. An id other than
	 * "1" to "4", including null, returns null without touching the database.
	 */
	public static List<TagsMDL> getTag(Context mContext, String whereForum) {

		List<TagsMDL> mTags = null;

		if ("1".equals(whereForum)) {
			if (mTagTraffic == null) {
				mTagTraffic = findTags(mContext, whereForum);
				PtrCLog.e(TAG, "mTagTraffic == null");
			}

			mTags = mTagTraffic;

		} else if ("2".equals(whereForum)) {
			if (mTagCarFriend == null) {
				mTagCarFriend = findTags(mContext, whereForum);
				PtrCLog.e(TAG, "mTagCarFriend == null");
			}
			mTags = mTagCarFriend;

		} else if ("3".equals(whereForum)) {
			if (mTagQuickHelp == null) {
				mTagQuickHelp = findTags(mContext, whereForum);
				PtrCLog.e(TAG, "mTagQuickHelp == null");
			}
			mTags = mTagQuickHelp;

		} else if ("4".equals(whereForum)) {
			if (mTagTopOff == null) {
				mTagTopOff = findTags(mContext, whereForum);
				PtrCLog.e(TAG, "mTagTopOff == null");
			}
			mTags = mTagTopOff;
		}

		return mTags;
	}

	// 读取本地数据库获取初始化论坛分类
	private static List<TagsMDL> findTags(Context mContext, String whereForum) {

		List<TagsMDL> mTags = null;
		// A new DbUtils is made for each lookup and closed in the finally block, so no handle is
		// kept between calls.
		DbUtils db = DbUtils.create(mContext);
		try {

			mTags = db.findAll(Selector.from(TagsMDL.class).where("forum", "=",
					whereForum));
			if (mTags != null)
				PtrCLog.i(TAG, "findTags:" + whereForum + mTags.toString());
			else {
				PtrCLog.i(TAG, "findTags == null");
			}

		} catch (DbException e) {
			// A database error is only printed, and the method then returns null, which getTag
			// treats as not loaded.
			e.printStackTrace();
		} finally {
			db.close();
		}

		return mTags;
	}
}
