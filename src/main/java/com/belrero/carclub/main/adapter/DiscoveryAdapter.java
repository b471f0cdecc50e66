/*
 * Binds a list of article entries to list rows, and turns taps on a row into screen navigation,
 * analytics events and a praise request. getView inflates a row or reuses one, keeps its child
 * views in a ViewHolder stored as the view tag, fills in the texts and cover image, and attaches
 * click listeners for that position. When a token is set, a praise tap goes through
 * getCardVolumeMessage to sendRequest. The request callback writes the new count and status back
 * into the shared datas list and refreshes the list. setDatas and setDataFromDetail change that
 * same list from outside and also trigger a refresh.
 */
package com.belrero.carclub.main.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.DiscoveryCommentActivity;
import com.belrero.carclub.activity.DiscoveryDetailActivity;
import com.belrero.carclub.bean.DiscovreyArticleDatasInfo;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车友发现页面适配器
 */
public class DiscoveryAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows, start activities, log analytics events and show messages.
	 */
	private Context context;
	private List<DiscovreyArticleDatasInfo> datas;
	/**
	 * Shared by all rows. Each getView call points it at the current row's holder, so it only
	 * describes the row being bound in that call.
	 */
	private ViewHolder holder = null;
	/**
	 * A single loading dialog, built in the constructor. It is shown before every praise request
	 * and dismissed in both callback branches.
	 */
	private Dialog dialog;
	private BitmapUtils utils;
	/**
	 * The last praise count read from a successful response, kept as text.
	 */
	private String praiseNum;
	/**
	 * Base path of the praise endpoint. getCardVolumeMessage appends the article_id and userid
	 * query parameters to it.
	 */
	private String url = "http://m.app.example/usercenter/article/getPraise";// 点赞请求路径
	TextView tv;

	public DiscoveryAdapter(Context context,
			List<DiscovreyArticleDatasInfo> datas) {
		this.context = context;
		this.datas = datas;
		utils = new BitmapUtils(context);
		dialog = MyProgressDialog.createLoadingDialog(context,
				"玩命加载中,请稍后...");
	}

	@Override
	public int getCount() {
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null, instead of throwing, for a position at or past the end of the list.
		return (datas != null && position < datas.size()) ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position also serves as its id.
		return datas != null ? position : 0;
	}

	@Override
	public View getView(final int position, View cView, ViewGroup parent) {
		View view = cView;
		// A null convert view means there is no recycled row, so a new one is inflated and its
		// children are looked up once. A recycled row gets its holder back from the tag.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_discovery_layout, parent, false);
			holder.discovery_layout_image = (ImageView) view
					.findViewById(R.id.discovery_layout_image);// 封面图
			holder.discovery_layout_date = (TextView) view
					.findViewById(R.id.discovery_layout_date);// 时间
			holder.discovery_layout_week = (TextView) view
					.findViewById(R.id.discovery_layout_week);// 星期
			holder.discovery_layout_title = (TextView) view
					.findViewById(R.id.discovery_layout_title);// 文章标题
			holder.discovery_layout_praisenum = (TextView) view
					.findViewById(R.id.discovery_layout_praisenum);// 点赞人数
			holder.discovery_layout_praisenum_image = (ImageView) view
					.findViewById(R.id.discovery_layout_praisenum_image); // 点赞图标
			holder.discovery_layout_commentnum = (TextView) view
					.findViewById(R.id.discovery_layout_commentnum);// 评论数量
			holder.discovery_layout_praisenum_ll = (LinearLayout) view
					.findViewById(R.id.discovery_layout_praisenum_ll);// 点赞布局
			holder.discovery_layout_commentnum_ll = (LinearLayout) view
					.findViewById(R.id.discovery_layout_commentnum_ll);// 评论布局
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final DiscovreyArticleDatasInfo datainfo = datas.get(position);
		if (datainfo != null) {

			// Listeners are set on every bind, not only when the row is inflated, because a
			// recycled row may now show a different position.
			holder.discovery_layout_praisenum_ll
					.setOnClickListener(new PriseOnClickListener(position));
			utils.display(holder.discovery_layout_image, datainfo.getImgurl());// 封面图
			holder.discovery_layout_date.setText(StringUtils
					.getStringText(datainfo.getDate()));// 时间
			holder.discovery_layout_week.setText(StringUtils
					.getStringText(datainfo.getWeek()));// 周几
			holder.discovery_layout_title.setText(StringUtils
					.getStringText(datainfo.getTitle()));// 文章标题

			// Status "1" shows the active icon and leaves the praise area clickable. Any other
			// value shows the alternate icon and disables the area, so an entry can only be
			// praised while its status is "1".
			if (StringUtils.getStringText(datas.get(position).getStatus())
					.equals("1")) {// 点赞人数、点赞图标
				holder.discovery_layout_praisenum.setText(StringUtils
						.getStringText(datainfo.getPraisenum()));// 点赞人数
				holder.discovery_layout_praisenum_image
						.setImageResource(R.drawable.discover_icon_comment_like_1);
				holder.discovery_layout_praisenum_ll.setEnabled(true);
			} else {
				holder.discovery_layout_praisenum.setText(StringUtils
						.getStringText(datainfo.getPraisenum()));// 点赞人数
				holder.discovery_layout_praisenum_image
						.setImageResource(R.drawable.discover_icon_comment_like_s_1);
				holder.discovery_layout_praisenum_ll.setEnabled(false);
			}
			holder.discovery_layout_commentnum.setText(StringUtils
					.getStringText(datainfo.getCommentnum()));// 评论数量

			// Opens the detail screen, then logs an event whose map holds the article info path
			// with the entry's id added. For example, id 42 gives that path followed by
			// ?article_id=42.
			holder.discovery_layout_image// 跳转文章详情页面
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							DiscovreyArticleDatasInfo discovreyArticleDatasInfo = datas
									.get(position);
							toDetailActivity(discovreyArticleDatasInfo, position);

							String url = "http://m.app.example/usercenter/article/getArticleInfoById";
							String article_id = StringUtils
									.getStringText(discovreyArticleDatasInfo
											.getId());
							String httpUrl = url + "?article_id="
									+ article_id;
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("url", httpUrl);
							MobclickAgent.onEvent(
									context,
									"DiscoverClick_1",
									map);
						}
					});

			// Logs a plain event first, then opens the comment list and logs a second event with
			// the same article_id map as the cover tap.
			holder.discovery_layout_commentnum_ll// 跳转评论列表页面
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							MobclickAgent.onEvent(context,"comment_discovery1");
							DiscovreyArticleDatasInfo discovreyArticleDatasInfo = datas
									.get(position);
							toCommentActivity(discovreyArticleDatasInfo, position);

							String url = "http://m.app.example/usercenter/article/getArticleInfoById";
							String article_id = StringUtils
									.getStringText(discovreyArticleDatasInfo
											.getId());
							String httpUrl = url + "?article_id="
									+ article_id;
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("url", httpUrl);
							MobclickAgent.onEvent(
									context,
									"DiscoverClick_3",
									map);
						}
					});
		}
		return view;
	}

	/**
	 * 点赞监听
	 */
	private class PriseOnClickListener implements View.OnClickListener {
		/**
		 * The position captured at bind time. The click reads whatever entry sits at this index in
		 * datas when the tap happens.
		 */
		private int position;

		public PriseOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// A non-empty token is treated as signed in. Otherwise the login check runs with this
			// adapter's class.
			if (!Constant.token.equals("")) {
				MobclickAgent.onEvent(context,
						" discovery_dizan1");
				// Starts the request before the analytics event is logged. Its result arrives
				// later, in the sendRequest callback.
				getCardVolumeMessage(
						datas.get(position).getId(),
						Constant.userID, v, position);
				DiscovreyArticleDatasInfo discovreyArticleDatasInfo = datas
						.get(position);
				String url = "http://m.app.example/usercenter/article/getArticleInfoById";
				String article_id = StringUtils
						.getStringText(discovreyArticleDatasInfo.getId());
				String httpUrl = url + "?article_id=" + article_id;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("url", httpUrl);
				MobclickAgent.onEvent(context, "DiscoverClick_2",
						map);
			} else {
				UIUtil.checkLogin(context, DiscoveryAdapter.class);
			}
		}
	}

	/**
	 * 点赞请求
	 * 
	 * @param article_id
	 * @param user_id
	 */
	private void getCardVolumeMessage(String article_id, String user_id,
			View v, int position) {
		// Builds the query from the base path. For example, article 7 and user 3 give
		// ?article_id=7&userid=3.
		String httpUrl = url + "?article_id=" + article_id
				+ "&userid=" + user_id;
		sendRequest(httpUrl, null, v, position);
	}

	/**
	 * 网络请求
	 * 
	 * @param params
	 */
	private void sendRequest(String url,
			RequestParams params, final View v, final int position) {
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		// Sends a GET request. Both callbacks index datas by position at response time, so they
		// update whatever list is set then.
		http.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						dialog.dismiss();
						try {
							JSONObject json = new JSONObject(
									responseInfo.result);
							// Reads data.praisenum and keeps its string form, so a number 12
							// becomes "12". A missing data object or key throws JSONException, and
							// the catch leaves the entry unchanged.
							praiseNum = String.valueOf(json.getJSONObject("data").get("praisenum"));
							// Marks the entry as praised, so the next bind shows the alternate
							// icon and disables the area. Disabling v directly also blocks a
							// second tap before that rebind happens.
							datas.get(position).setStatus("0");
							datas.get(position).setPraisenum(praiseNum);
							notifyDataSetChanged();
							v.setEnabled(false);
						} catch (JSONException e) {
							e.printStackTrace();
							// The dialog is already dismissed at this point, so only a message is
							// shown.
							UIUtil.ShowMessage(context, "点赞失败,请稍后重试");
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						dialog.dismiss();
						// On a network failure the entry is set back to status "1" and the tapped
						// view is re-enabled, so the user can tap again.
						datas.get(position).setStatus("1");
						notifyDataSetChanged();
						v.setEnabled(true);
						
						UIUtil.ShowMessage(context, "网络请求失败,请检查网络");
					}
				});
	}

	private class ViewHolder {
		ImageView discovery_layout_image;// 封面图
		TextView discovery_layout_date;// 时间
		TextView discovery_layout_week;// 星期
		TextView discovery_layout_title;// 文章标题
		TextView discovery_layout_praisenum;// 点赞人数
		TextView discovery_layout_commentnum;// 评论数量
		ImageView discovery_layout_praisenum_image;
		LinearLayout discovery_layout_praisenum_ll;// 点赞布局
		LinearLayout discovery_layout_commentnum_ll;// 评论布局
	}

	/**
	 * 刷新数据源，全部刷新
	 */
	public void setDatas(List<DiscovreyArticleDatasInfo> datas) {
		// Uses the caller's list reference directly, with no copy, and rebinds every visible row.
		this.datas = datas;
		notifyDataSetChanged();
	}

	private void toDetailActivity(
			DiscovreyArticleDatasInfo discovreyArticleDatasInfo, int position) {
		// Null entries are ignored. The extras go into a Bundle under discovery_detail, with
		// status and counts as text and the list position as an int.
		if (discovreyArticleDatasInfo != null) {
			Intent intent = new Intent(context, DiscoveryDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("article_id",
					StringUtils.getStringText(discovreyArticleDatasInfo.getId()));// 文章id
			bundle.putString("status",
					StringUtils.getStringText(discovreyArticleDatasInfo
							.getStatus()));// 点赞状态
			bundle.putString(
					"like_people",
					StringUtils.getStringText(discovreyArticleDatasInfo
							.getPraisenum()));// 点赞人数
			bundle.putString("commentnum",
					StringUtils.getStringText(discovreyArticleDatasInfo
							.getCommentnum()));// 评论数量
			bundle.putString("title",
					StringUtils.getStringText(discovreyArticleDatasInfo
							.getTitle()));// 文章标题
			bundle.putString("brief",
					StringUtils.getStringText(discovreyArticleDatasInfo
							.getBrief()));// 简介文字
			bundle.putString("shareurl",
					StringUtils.getStringText(discovreyArticleDatasInfo.getUrl()));// 分享的链接
			// The same index that setDataFromDetail takes to update this row later.
			bundle.putInt("position", position);// 列表中的位置
			intent.putExtra("discovery_detail", bundle);
			context.startActivity(intent);
		}
	}

	private void toCommentActivity(
			DiscovreyArticleDatasInfo discovreyArticleDatasInfo, int position) {
		if (discovreyArticleDatasInfo != null) {
			// Unlike the detail screen, these extras go straight onto the intent, with the
			// position as an int.
			Intent intent = new Intent(context, DiscoveryCommentActivity.class);
			intent.putExtra("article_id",
					StringUtils.getStringText(discovreyArticleDatasInfo.getId()));// 文章id
			intent.putExtra("comment_total", StringUtils
					.getStringText(discovreyArticleDatasInfo.getCommentnum()));// 评论总数量
			intent.putExtra("position", position);// 列表中的位置
			context.startActivity(intent);
		}
	}

	/**
	 * 接收detail返回数据，然后刷新对应数据
	 * 
	 * @param position
	 * @param num
	 * @param type
	 *            1为点赞，2为评论
	 */
	public void setDataFromDetail(int position, String num, int type) {
		// Does nothing when the list is null or empty. Type 1 marks the entry as praised and sets
		// its count, type 2 sets the comment count, and any other type only refreshes. For
		// example, (3, "15", 1) gives entry 3 status "0" and 15 praises.
		if (datas != null && datas.size() > 0) {
			DiscovreyArticleDatasInfo datasInfo = datas.get(position);
			if (datasInfo != null) {
				if (type == 1) {
					datasInfo.setStatus("0");
					datasInfo.setPraisenum(num);
				}
				if (type == 2) {
					datasInfo.setCommentnum(num);
				}
				notifyDataSetChanged();
			}
		}
	}
}
