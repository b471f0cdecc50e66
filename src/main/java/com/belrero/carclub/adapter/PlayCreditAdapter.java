/*
 * Renders a credit-task list whose items are either one of three header strings or CreditTaskMDL
 * objects. Headers use a layout that shows only the name. Tasks use a richer layout with reward
 * values, progress, an icon, and either an automatic reward text or a claim button. Every call
 * inflates a fresh view, so no state carries over between rows. Tapping an unclaimed claim button
 * marks the task as claimed locally, swaps the button image and starts doTask, which reports the
 * server's answer in a toast.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.R;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CreditTaskMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.CreditTaskService;

import java.util.List;

import org.json.JSONObject;

public class PlayCreditAdapter extends BaseAdapter {
	private Context ct;// 运行上下文
	/**
	 * Mixes header Strings and CreditTaskMDL objects. Any item that is not one of the three header
	 * strings is cast to CreditTaskMDL.
	 */
	private List<Object> data;// 模型
	private LayoutInflater lflter;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public PlayCreditAdapter(Context ct, List<Object> data) {
		this.ct = ct;
		this.data = data;
		lflter = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		// equals on the item compares it against the header text, so a task object fails every
		// check and falls through to the task layout.
		if(data.get(position).equals("新手任务")){
			view = lflter.inflate(R.layout.playcredititemlayout1, null);
			TextView tvname=(TextView) view.findViewById(R.id.tvname);
			tvname.setText("新手任务");
		}else if(data.get(position).equals("每日任务")){
			view = lflter.inflate(R.layout.playcredititemlayout1, null);
			TextView tvname=(TextView) view.findViewById(R.id.tvname);
			tvname.setText("每日任务");
		}else if(data.get(position).equals("无限期任务")){
			view = lflter.inflate(R.layout.playcredititemlayout1, null);
			TextView tvname=(TextView) view.findViewById(R.id.tvname);
			tvname.setText("无限期任务");
		}else{
			// Inflating anew each time means fields hidden for one task never stay hidden on
			// another task's row.
			view = lflter.inflate(R.layout.playcredititemlayout, null);
			TextView tvname = (TextView) view.findViewById(R.id.tvname);
			TextView tvgold= (TextView) view.findViewById(R.id.tvgold);
			TextView tvauthority = (TextView) view.findViewById(R.id.tvauthority);
			TextView tvcount = (TextView) view.findViewById(R.id.tvcount);
			ImageView ivicon = (ImageView) view.findViewById(R.id.ivicon);
			TextView tvexp = (TextView) view.findViewById(R.id.tvexp);
			TextView tvintrgral = (TextView) view.findViewById(R.id.tvintrgral);
			TextView tveverycount = (TextView) view.findViewById(R.id.tveverycount);
			
			final Button btnget_award = (Button) view.findViewById(R.id.btnget_award);
			final CreditTaskMDL taskmdl = (CreditTaskMDL) data.get(position);
			if (taskmdl != null) {

				if (taskmdl.getName() != null && !taskmdl.getName().equals("")) {
					tvname.setText(taskmdl.getName());
				}

				// Each reward is shown only when it is non-null and not "0". For example, gold "5"
				// shows "U币: 5   ", while gold "0" hides the field.
				if (taskmdl.getGold() != null && !taskmdl.getGold().equals("0")) {
					tvgold.setText("U币: " + taskmdl.getGold() + "   ");
				} else {
					tvgold.setVisibility(view.GONE);
				}

				if (taskmdl.getJurisdiction() != null && !taskmdl.getJurisdiction().equals("0")) {
					tvauthority.setText("权限值: " + taskmdl.getJurisdiction() + "   ");
				} else {
					tvauthority.setVisibility(view.GONE);
				}

				if (taskmdl.getExp() != null && !taskmdl.getExp().equals("0")) {
					tvexp.setText("经验值: " + taskmdl.getExp() + "   ");
				} else {
					tvexp.setVisibility(View.GONE);
				}

				if (taskmdl.getIntrgral() != null && !taskmdl.getIntrgral().equals("0")) {
					tvintrgral.setText("积分: " + taskmdl.getIntrgral() + "   ");
				} else {
					tvintrgral.setVisibility(View.GONE);
				}

				// Progress is shown as completed over total, for example "3/5".
				tvcount.setText(taskmdl.getTaskcompleted() + "/"+ taskmdl.getTaskall());
				
				
				if (taskmdl.getHeadpic() != null&& !taskmdl.getHeadpic().equals("")) {
					imageLoader.displayImage(taskmdl.getHeadpic(), ivicon,ImageLoadHelper.getoptions(0,ct));
				}

				// For automatic tasks, trailing spaces pad the reward by digit count: 150 gives
				// "+150", 25 gives "+25" plus two spaces, and 5 gives "+5" plus four spaces.
				if (taskmdl.getIsauto().equals("1")) {
					tveverycount.setVisibility(View.VISIBLE);
					int exp=Integer.parseInt(taskmdl.getTaskintrgral());
					if(exp>=100){
						tveverycount.setText("+" + taskmdl.getTaskintrgral());
					}else if(exp<100&&exp>=10){
						tveverycount.setText("+" + taskmdl.getTaskintrgral()+"  ");
					}else{
						tveverycount.setText("+" + taskmdl.getTaskintrgral()+"    ");
					}
				}
				// Manual tasks get a claim button. Isreceive "0" shows the claim image, "2" shows
				// a second image, and any other value shows the claimed image.
				if (taskmdl.getIsauto().equals("0")) {
					btnget_award.setVisibility(View.VISIBLE);//领取
					if (taskmdl.getIsreceive().equals("0")) {
						btnget_award
								.setBackgroundResource(R.drawable.btn_lqjl);
					} else if (taskmdl.getIsreceive().equals("2")) {
						btnget_award
								.setBackgroundResource(R.drawable.btn_ylqjl);
					} else {
						btnget_award.setBackgroundResource(R.drawable.btn_ylq);
					}
					btnget_award.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only an unclaimed task reacts to a tap. Isreceive is set to "1"
							// before the request starts, so further taps do nothing, and it stays
							// "1" whatever the server replies.
							if (taskmdl.getIsreceive().equals("0")) {
								
								taskmdl.setIsreceive("1");
								new doTask().execute(taskmdl.getTaskcode());
								btnget_award.setBackgroundResource(R.drawable.btn_ylq);
							}
						}
					});

				}
			}
		}
		return view;
	}

	class ViewHolder {
		TextView tvname,tvgold, tvauthority, tvexp, tvintrgral,tvcount,tveverycount;
		ImageView ivicon;
		Button btnget_award;
	}
	
	/**
	 * Sends the current user's member id and the task code, then shows either a success toast or
	 * the response's "msg" text.
	 */
	private class doTask extends AsyncTask<String, Void, JSONObject> {
	    @Override
	    protected JSONObject doInBackground(String... param) {
			String taskcode=param[0];
			return new CreditTaskService(ct).doTask(CurrApplication.getInstance().getUsermdl().getMemberid(),taskcode);
	    }
	    @Override
	    protected void onPostExecute(JSONObject result) {
	        super.onPostExecute(result);
	        DialogHelper.closeLoading();
			if(JUtil.GetJsonStatu(result)){
				DialogHelper.showTost(ct, "领取成功");
			}else{
				String errormsg=JUtil.GetErrorString(result,"msg");
				DialogHelper.showTost(ct, errormsg);
			}
	    }
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        DialogHelper.showLoading(ct, "");
	    }
	}
}
