/*
 * Lists a member's fans and lets the user follow back from each row. getView shows the nickname
 * and level, and chooses the follow button's background from whether the fan's iseachattent field
 * is set. Tapping the button on an unmarked row starts the follow AsyncTask. On success that task
 * writes into the adapter's shared list and calls notifyDataSetChanged, so the next bind shows the
 * row as marked.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.FansMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.MemberrelationService;

import java.util.List;

import org.json.JSONObject;

public class MyFansAdapter extends BaseAdapter{
	
	private List<FansMDL> data;
	private LayoutInflater lflter;
	private Context ct;
	public MyFansAdapter(Context ct ,List<FansMDL> data){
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
		ViewHolder vholder;
		if(convertView == null){
			convertView = lflter.inflate(R.layout.lvmyfansitemlayout, null);
		
			vholder= new ViewHolder();
			vholder.tvnickname = (TextView) convertView.findViewById(R.id.tvnickname);
			vholder.tvlevel = (TextView) convertView.findViewById(R.id.tvlevel);
			vholder.tvgz = (TextView) convertView.findViewById(R.id.tvfans);
			convertView.setTag(vholder);
		}else{
			vholder = (ViewHolder) convertView.getTag();
		}
		
		final FansMDL fanmdl = data.get(position);
		if(fanmdl!=null){
			// A non-empty iseachattent selects the fanshxgz background and an empty one selects
			// fansgz; the same test decides below whether a tap sends a request.
			if(fanmdl.getIseachattent()!=null && !"".equals(fanmdl.getIseachattent())){
				vholder.tvgz.setBackground(ct.getResources().getDrawable(R.drawable.fanshxgz));
			}else{
				vholder.tvgz.setBackground(ct.getResources().getDrawable(R.drawable.fansgz));
			}
			vholder.tvnickname.setText(fanmdl.getNickname());
			vholder.tvlevel.setText("LV"+fanmdl.getLevel());
		}

		// A new listener is attached on every bind because row views are recycled. It captures
		// this call's position and model, so a tap acts on the fan the row currently shows.
		vholder.tvgz.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(fanmdl.getIseachattent()==null || "".equals(fanmdl.getIseachattent())){
					// The request pairs the logged-in member's id from CurrApplication with this
					// fan's memberid. It is sent only while iseachattent is empty, so a tap on a
					// marked row does nothing.
					new follow(position,CurrApplication.getInstance_2().getUsermdl().getMemberid(),fanmdl.getMemberid()).execute();
				}
			}
		});
		return convertView;
	}

	class ViewHolder{
		TextView tvnickname;//昵称
		TextView tvlevel;//等级
		TextView tvgz;//关注
	}
	
	/**
	 * Runs one follow request off the UI thread. onPreExecute shows the loading dialog,
	 * doInBackground calls MemberrelationService.follow, and onPostExecute closes the dialog and
	 * updates the fan at the stored position.
	 */
	private class follow extends AsyncTask<String,Void,JSONObject>{
		private String followmemberid;
		private String memberid;
		private int position;
		
		public follow(int position,String memberid,String followmemberid){
			this.memberid = memberid;
			this.followmemberid = followmemberid;
			this.position = position;
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// Only a non-null result that JUtil.GetJsonStatu accepts counts as success. The fan's
			// iseachattent is then set to the current member's id, which makes it non-empty, and
			// notifyDataSetChanged redraws the list so the row gets the other background and
			// ignores further taps.
			if(result!=null && JUtil.GetJsonStatu(result)){
				FansMDL fansmdl = data.get(position);
				fansmdl.setIseachattent(memberid);
				notifyDataSetChanged();
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(ct, "");
		}
		
		@Override
		protected JSONObject doInBackground(String... params) {
			return new MemberrelationService(ct).follow(memberid, followmemberid);
		}
	}
	
}
