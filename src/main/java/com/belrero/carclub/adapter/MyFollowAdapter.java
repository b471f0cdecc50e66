/*
 * Binds the list of followed members to rows that show avatar, nickname, level, gender, car logo
 * and a follow-state button, and lets the user change that state from the row. Taps on the follow
 * button and on the avatar go through one shared listener, which reads the row index from the
 * tapped view's tag. A status of 1 or 2 opens a confirmation dialog that starts the unfollow task,
 * while 0 starts the follow task at once. Each task shows a loading dialog and calls the member
 * relation service off the main thread. On success it writes the returned status into the list
 * element at the captured index and refreshes the list, which redraws the button.
 */
package com.belrero.carclub.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.R;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.AttentStatusMDL;
import com.belrero.carclub.model.FollowsMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.ShowUserInfoHelper;
import com.belrero.webservice.MemberrelationService;

import java.util.List;

import org.json.JSONObject;

public class MyFollowAdapter extends BaseAdapter {

    private Context ct;
    private LayoutInflater lflter;
    /**
     * The caller's list is kept by reference, so both tasks change the status on the caller's own
     * element objects.
     */
    private List<FollowsMDL> data;
    ImageLoader imgloader;
    /**
     * Holds the most recently built confirmation dialog so that its button handlers can dismiss
     * it.
     */
    private AlertDialog myDialog = null;

    public MyFollowAdapter(Context ct, List<FollowsMDL> data) {
        this.ct = ct;
        this.data = data;
        lflter = LayoutInflater.from(ct);
        imgloader = ImageLoader.getInstance();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vholder;
        if (convertView == null) {
            convertView = lflter.inflate(R.layout.lvmyfollowitemlayout, null);
            vholder = new ViewHolder();
            vholder.tvnickname = (TextView) convertView.findViewById(R.id.tvnickname);
            vholder.tvlevel = (TextView) convertView.findViewById(R.id.tvlevel);
            vholder.tvgz = (TextView) convertView.findViewById(R.id.tvfollow);
            vholder.ivicon = (ImageView) convertView.findViewById(R.id.ivicon);
            vholder.ivgender = (ImageView) convertView.findViewById(R.id.ivgender);
            vholder.ivcarlogo = (ImageView) convertView.findViewById(R.id.ivcarlogo);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }
        FollowsMDL followmdl = data.get(position);
        if (followmdl != null){
            // The status picks the button background: "0" gives fansgz, "1" gives fansygz, and any
            // other value, including null or "2", gives fanshxgz. The click listener acts on the
            // same codes.
            if ("0".equals(followmdl.getAttentionstatus())){
                vholder.tvgz.setBackgroundResource(R.drawable.fansgz);
            }else if ("1".equals(followmdl.getAttentionstatus())){
                vholder.tvgz.setBackgroundResource(R.drawable.fansygz);
            }else {
                vholder.tvgz.setBackgroundResource(R.drawable.fanshxgz);
            }
            // Gender "0" shows the lady icon and any other non-null value shows the gentleman
            // icon.
            if(followmdl.getGender() != null){
                if (followmdl.getGender().equals("0")){
                    vholder.ivgender.setImageResource(R.drawable.ic_lady);
                }else {
                    vholder.ivgender.setImageResource(R.drawable.ic_gentleman);
                }
            }
            // A null, empty or whitespace-only logo hides the view with GONE so it takes no space;
            // otherwise the logo is loaded with the 15.0F option set.
            if(followmdl.getCarlogo() != null && followmdl.getCarlogo().trim().length() > 0){
                vholder.ivcarlogo.setVisibility(View.VISIBLE);
                imgloader.displayImage(followmdl.getCarlogo(), vholder.ivcarlogo, ImageLoadHelper.getoptions(15.0F,ct));
            }else {
                vholder.ivcarlogo.setVisibility(View.GONE);
            }

            vholder.tvnickname.setText(followmdl.getNickname());
            // The level gets an LV prefix, so a level of 3 reads LV3.
            vholder.tvlevel.setText("LV"+followmdl.getBbslevel());
            imgloader.displayImage(followmdl.getIcon(), vholder.ivicon, ImageLoadHelper.getoptions(45.0F,ct));
            // The row index is stored on both clickable views because the single shared listener
            // has no other way to tell which row was tapped. It is rewritten on every bind because
            // recycled views move between positions.
            vholder.tvgz.setTag(position);
            vholder.ivicon.setTag(position);
            vholder.tvgz.setOnClickListener(clickListener);
            vholder.ivicon.setOnClickListener(clickListener);
        }
        return convertView;
    }

    class ViewHolder{
        ImageView ivicon;
        ImageView ivgender;
        ImageView ivcarlogo;
        TextView tvgz;
        TextView tvnickname;
        TextView tvlevel;
    }

    /**
     * Dispatches by view id. The follow button acts on the row's current status, and the avatar
     * opens that member's profile. A status other than 0, 1 or 2 makes the button do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvfollow){
                int position = (Integer) v.getTag();
                String attenstatus = data.get(position).getAttentionstatus();
                if ("1".equalsIgnoreCase(attenstatus) || "2".equalsIgnoreCase(attenstatus)){
                    showCancelDialog(position);
                }else if ("0".equalsIgnoreCase(attenstatus)){
                    // Follows at once, passing the signed-in member's id first and the listed
                    // member's id second.
                    new follow(position,CurrApplication.getInstance_2().getUsermdl().getMemberid(),data.get(position).getMemberid()).execute();
                }
            }else if (v.getId() == R.id.ivicon){
                int position = (Integer)v.getTag();
                ShowUserInfoHelper.showUserInfo(data.get(position).getMemberid(), ct);
            }
        }
    };

    /**
     * Unfollow task. The index is captured at click time and used after the request to find the
     * element to update, so it must still point at the same member when the task finishes.
     */
    private class cancelfollow extends AsyncTask<String, Void, JSONObject>{
        private String memberid;
        private String followmemberid;
        private int position;
        public cancelfollow(int position,String memberid,String followmemberid){
            this.memberid = memberid;
            this.followmemberid = followmemberid;
            this.position = position;
        }
        @Override
        protected JSONObject doInBackground(String... params) {
            return new MemberrelationService(ct).cancelFollow(memberid,followmemberid);
        }
        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // The loading dialog is closed whatever the outcome; after that, a null result changes
            // nothing and shows no message.
            DialogHelper.closeLoading();
            if(result!=null){
                if(JUtil.GetJsonStatu(result)){
                    // On success the new status is read as a string from the response's data field
                    // and stored as it is, so the next bind chooses the button from it.
                    String data = JUtil.GetErrorString(result, "data");
                    FollowsMDL followmdl = MyFollowAdapter.this.data.get(position);
                    followmdl.setAttentionstatus(data);
                    MyFollowAdapter.this.notifyDataSetChanged();
                }else{
                    // When the response reports failure, the server's msg text is shown as a toast
                    // and the row keeps its old status.
                    DialogHelper.showTost(ct, JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(ct,"");
        }
    }

    /**
     * Follow task that works like cancelfollow, except that the new status comes from parsing the
     * whole response into AttentStatusMDL and the response is also passed to showCreditNews.
     */
    private class follow extends AsyncTask<String, Void, JSONObject>{
        private String memberid;
        private String followmemberid;
        private int position;
        public follow(int position,String memberid,String followmemberid){
            this.memberid = memberid;
            this.followmemberid = followmemberid;
            this.position = position;
        }
        @Override
        protected JSONObject doInBackground(String... params) {
            return new MemberrelationService(ct).follow(memberid,followmemberid);
        }
        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if(result!=null){
                if(JUtil.GetJsonStatu(result)){
                    JUtil.GetJsonObject(result, "data");
                    AttentStatusMDL attmdl = JUtil.fromJson(result, AttentStatusMDL.class);
                    FollowsMDL followmdl = MyFollowAdapter.this.data.get(position);
                    followmdl.setAttentionstatus(attmdl.getAttentstatus());
                    MyFollowAdapter.this.notifyDataSetChanged();
                    JUtil.showCreditNews(result, ct, false, null);
                }else{
                    DialogHelper.showTost(ct, JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(ct,"");
        }

    }

    /**
     * Builds a confirmation dialog from the myalertdialog layout. Its confirm button dismisses the
     * dialog and starts the unfollow task for the given row, and its cancel button only dismisses
     * it.
     */
    private void showCancelDialog(final int position){
        myDialog = new AlertDialog.Builder(ct).create();
        myDialog.show();
        // The custom layout is set after show(), once the dialog's window is set up. Both buttons
        // are then looked up in that layout, so they must exist in myalertdialog.
        myDialog.getWindow().setContentView(R.layout.myalertdialog);
        myDialog.getWindow().findViewById(R.id.btncancelfollow).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                new cancelfollow(position,CurrApplication.getInstance_2().getUsermdl().getMemberid(),data.get(position).getMemberid()).execute();
            }
        });
        myDialog.getWindow().findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }
}
