/*
 * Shows replies to a topic as view_replaylayout rows and lets a signed-in user like a reply.
 * getView fills avatar, car logo, nickname, level, post age, like count and text from each
 * ReplayMDL, then wires the avatar to a user-info screen and the like label to TopicPraisz. A like
 * changes the model at once (flag to "1", count plus one) and redraws through
 * notifyDataSetChanged, while TopicPraisz sends the request off the main thread behind a loading
 * dialog. The id given to the constructor is the first request argument of every like.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.R;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.ReplayMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.ShowUserInfoHelper;
import com.belrero.carclub.util.TimeUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.TopicService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.List;

import org.json.JSONObject;

public class ReplayDetailAdapter extends BaseAdapter {
	List<ReplayMDL> lists;
	Context ct;
	LayoutInflater linflater;
	/**
	 * One shared ImageLoader singleton serves all rows.
	 */
	ImageLoader imageloader = ImageLoader.getInstance();
	/**
	 * Passed as params[0] of every like request, where doInBackground reads it as topicid.
	 */
	private String id;

	private String TAG = "ReplayDetailAdapter";

	/**
	 * The list comes before the context here, unlike the other adapters.
	 */
	public ReplayDetailAdapter(List<ReplayMDL> lists, Context ct, String id) {
		this.lists = lists;
		this.ct = ct;
		linflater = LayoutInflater.from(ct);
		this.id = id;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder = null;
		if (convertView == null) {
			convertView = linflater.inflate(R.layout.view_replaylayout, null);
			viewholder = new ViewHolder();
			viewholder.ivheadicon = (ImageView) convertView
					.findViewById(R.id.ivheadicon);
			viewholder.ivcaricon = (ImageView) convertView
					.findViewById(R.id.ivcaricon);
			viewholder.tvnickname = (TextView) convertView
					.findViewById(R.id.tvnickname);
			viewholder.tvlevel = (TextView) convertView
					.findViewById(R.id.tvlevel);
			viewholder.tvup = (TextView) convertView.findViewById(R.id.tvup);
			viewholder.tvtimes = (TextView) convertView
					.findViewById(R.id.tvtimes);
			viewholder.tvcontent = (TextView) convertView
					.findViewById(R.id.tvreplaycontent);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		final ReplayMDL replaymdl = lists.get(position);
		// Only icons longer than 35 characters are loaded; otherwise the default icon is set so a
		// recycled row does not keep an earlier avatar.
		if (replaymdl.getIcon() != null && replaymdl.getIcon().length() > 35) {
			imageloader.displayImage(replaymdl.getIcon(),
					viewholder.ivheadicon,
					ImageLoadHelper.getoptions(20.0F, ct));
		} else {
			viewholder.ivheadicon.setImageResource(R.drawable.detaulticon);
		}

		// A level of 3 shows as "LV3".
		viewholder.tvlevel.setText("LV" + replaymdl.getBbslevel());
		viewholder.tvtimes.setText(TimeUtil.timeAgoForum(replaymdl.getIntime()));
		// The logo is loaded only when longer than 10 characters; otherwise the view is GONE so it
		// takes no room in the row.
		if (replaymdl.getCarlogo() != null
				&& replaymdl.getCarlogo().length() > 10) {
			viewholder.ivcaricon.setVisibility(View.VISIBLE);
			imageloader.displayImage(replaymdl.getCarlogo(),
					viewholder.ivcaricon,
					ImageLoadHelper.getoptions(20.0F, ct));
		} else {
			viewholder.ivcaricon.setVisibility(View.GONE);
		}

		viewholder.tvnickname.setText(replaymdl.getNickname());
		// "0" marks a reply not yet liked here: it gets unupicon and a click sends a like, while
		// any other value gets upicon and a click only shows a toast.
		if (replaymdl.getIspraisz().equals("0")) {
			Drawable drawable = ct.getResources()
					.getDrawable(R.drawable.unupicon);
			// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
			// minimum size first or nothing would show.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			viewholder.tvup.setCompoundDrawables(drawable, null, null, null);
			viewholder.tvup.setCompoundDrawablePadding(5);
			// The count is a String, so the CharSequence overload of setText is used, not the
			// resource-id one.
			viewholder.tvup.setText(replaymdl.getPraiszcount());
		} else {
			Drawable drawable = ct.getResources().getDrawable(R.drawable.upicon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			viewholder.tvup.setCompoundDrawables(drawable, null, null, null);
			viewholder.tvup.setCompoundDrawablePadding(5);
			viewholder.tvup.setText(replaymdl.getPraiszcount());
		}

		// Listeners are replaced on each bind and capture the final replaymdl, so a recycled row
		// always acts on its current item.
		viewholder.ivheadicon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowUserInfoHelper.showUserInfo(replaymdl.getMemberid(), ct);
			}
		});

		viewholder.tvup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A visitor who is not logged in is sent to login and nothing is requested.
				if (!CurrApplication.getInstance_2().islogin) {
					UIUtil.LoginNormal(ct);
				} else {
					if (replaymdl.getIspraisz().equals("0")) {
						// The reply id becomes the task's pid; the execute arguments arrive in
						// doInBackground as topicid and the reply's member id.
						new TopicPraisz(replaymdl.getId())
						.execute(id, replaymdl.getMemberid());
						replaymdl.setIspraisz("1");
						// The count string is parsed, incremented and turned back into text, e.g.
						// "4" becomes "5", before the request returns.
						replaymdl.setPraiszcount(Integer.parseInt(replaymdl.getPraiszcount())
								+ 1 + "");
						// Redrawing re-runs getView, which now picks upicon and the new count.
						notifyDataSetChanged();
					} else {
						DialogHelper.showTost(ct, "已经点过赞了");
					}
				}
			}
		});

		PtrCLog.e(TAG, "replaymdl.getContent():" + replaymdl.getContent());

		// With postmemberid set, the text is prefixed with "回复", the addressed nickname in colour
		// and a colon; both parts are HTML-escaped before Html.fromHtml, so markup in user text
		// shows literally.
		if (replaymdl.getPostmemberid() != null) {
			Spanned charsequence = Html
					.fromHtml("回复<font color=\"#549CFF\">"
							+ TextUtils.htmlEncode(String.valueOf(replaymdl.getPostnickname())) + ":</font>"
							+ TextUtils.htmlEncode(String.valueOf(replaymdl.getContent())));
			viewholder.tvcontent.setText(charsequence);
		} else {
			viewholder.tvcontent.setText(replaymdl.getContent());
		}

		return convertView;
	}

	/**
	 * onPreExecute shows the loading dialog on the main thread, doInBackground calls TopicService,
	 * and onPostExecute closes the dialog and shows the "msg" error when the status check fails; a
	 * null result just closes the dialog.
	 */
	private class TopicPraisz extends AsyncTask<String, Void, JSONObject> {
		/**
		 * Holds the reply id from the constructor, sent as the third service argument.
		 */
		String pid = "";

		public TopicPraisz(String postid) {
			pid = postid;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (!JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(ct,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(ct, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String topicid = params[0];
			String memberid = params[1];
			return new TopicService(ct).TopicPraisz(topicid,
					memberid, pid);
		}
	}

	// 取消点赞
	private class cancelPraisz extends AsyncTask<String, Void, JSONObject> {
		String pid = "";

		public cancelPraisz(String postid) {
			pid = postid;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (!JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(ct,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(ct, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Same flow and argument order as TopicPraisz, but the service's cancelPraisz is
			// called.
			String topicid = params[0];
			String memberid = params[1];
			return new TopicService(ct).cancelPraisz(topicid,
					memberid, pid);
		}
	}

	/**
	 * Child views of one row, found once at inflation and stored as the row's tag.
	 */
	class ViewHolder {
		ImageView ivheadicon;
		ImageView ivcaricon;
		TextView tvnickname;
		TextView tvlevel;
		TextView tvup;
		TextView tvtimes;
		TextView tvcontent;

	}

}
