/*
 * Shows the logged-in user's profile from the application-wide user model, lets the user edit
 * nickname, signature and gender, and handles logout. Nickname and signature are edited in
 * EditDialog, started for a result with request codes 1 and 2. The results are written into the
 * text views by onActivityResult. Gender is picked in a single-choice dialog that sets the sex
 * field. Each path ends in finishEdit, which sends the current view texts and sex to the EditInfo
 * task. That task calls UserService.modifyInfo off the UI thread and copies the values into the
 * shared user model only when the response reports success.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.EditInfoMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.SpUtil;
import com.belrero.webservice.UserService;

import org.json.JSONObject;

public class MyUserInfoActivity extends BaseActivity {
	/**
	 * Dialog id passed to showDialog by the gender row and matched in onCreateDialog.
	 */
	private static final int DIALOG_SEX = 1;
	RelativeLayout rlczmm, rlAddress;
	LinearLayout ll_nick,ll_sign,ll_sex; 
	Button btnExit;
	TextView tvNick, tvName, tvSex,tvsignature;
	UserMDL user;

	/**
	 * Gender code sent with every edit request ("1" shows as 男, anything else as 女); only the
	 * gender dialog changes it.
	 */
	String sex = "1";
	boolean isEdit = false;
	Dialog dialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.myinfolayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		rlczmm = (RelativeLayout) findViewById(R.id.rlczmm);
		rlAddress = (RelativeLayout)findViewById(R.id.rlAddress);
		tvNick = (TextView) findViewById(R.id.tvNick);
		tvName = (TextView) findViewById(R.id.tvName);
		tvSex = (TextView) findViewById(R.id.tv_sex);
		btnExit = (Button) findViewById(R.id.btnExit);
		tvsignature = (TextView)findViewById(R.id.tvsignature);
		ll_nick = (LinearLayout)findViewById(R.id.ll_nick);
		ll_sign = (LinearLayout)findViewById(R.id.ll_sign);
		ll_sex = (LinearLayout)findViewById(R.id.ll_sex);
		rlczmm.setOnClickListener(onclicklistener);
		rlAddress.setOnClickListener(onclicklistener);
		btnExit.setOnClickListener(onclicklistener);
		ll_nick.setOnClickListener(onclicklistener);
		ll_sign.setOnClickListener(onclicklistener);
		ll_sex.setOnClickListener(onclicklistener);

		// The same shared UserMDL instance is later mutated by EditInfo, so successful edits are
		// visible to other screens without a reload.
		user = CurrApplication.getInstance_2().getUsermdl();
		setCenterTitle("我的资料");
		tvNick.setText(user.getNickname());
		loadData();
	}
	/**
	 * Argument order must match the params indices read in EditInfo.doInBackground: memberid,
	 * nickname, sex, signature.
	 */
	private void finishEdit() {
		new EditInfo().execute(user.getMemberid(),
				tvNick.getText().toString(), sex,tvsignature.getText().toString());
	}
	private void loadData() {
		user = CurrApplication.getInstance_2().getUsermdl();
		tvNick.setText(user.getNickname());
		tvSex.setText(user.getGender().equalsIgnoreCase("1") ? "男" : "女");

		tvNick.setText(user.getNickname());
		// Masks the phone for display: "13812345678" becomes "138" + "****" + "5678" (first three
		// chars, then from index 7); numbers of seven chars or fewer leave tvName unchanged.
		if (user != null & user.getPhone().length() > 7) {
			tvName.setText(user.getPhone().subSequence(0, 3) + "****"
					+ user.getPhone().substring(7));
		}
		tvsignature.setText(user.getSignature());
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_SEX) {
			// Preselects index 0 (男) when the stored gender is "1", else index 1; dialogs created
			// through showDialog are kept and reused, so this is computed only on first opening.
			int whichSex = "1" .equals(user.getGender()) ? 0 : 1;
			String[] sexItems = {"男","女"};
			return new AlertDialog.Builder(this)
						.setTitle("性别:")
						.setCancelable(true)
						.setSingleChoiceItems(sexItems, whichSex, 
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Maps the chosen index back to the gender code: 0 gives "1", 1
								// gives "0".
								if(which == 0) {
									sex = "1";
								} else {
									sex = "0";
								}
								finishEdit();
							}
						}).setNegativeButton("取消", null).create();
		}
		return super.onCreateDialog(id);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an accepted edit with result data is applied; a cancelled EditDialog leaves the
		// views untouched.
		if (resultCode == RESULT_OK) {
			if (data == null) {
				return;
			}

			String editContent = data.getStringExtra("RESP_CONTENT");
			// Request codes match those used when starting EditDialog: 1 for nickname, 2 for
			// signature.
			switch (requestCode) {
			case 1://修改昵称
				tvNick.setText(editContent);
				finishEdit();
				break;
			case 2:
				tvsignature.setText(editContent);
				finishEdit();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private class EditInfo extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// On success, the gender label and the shared user model are updated from the views
			// and sex; on failure, the "msg" error is shown and the views keep the edited text.
			if (JUtil.GetJsonStatu(result)) {
				DialogHelper.showTost(MyUserInfoActivity.this, "修改成功");
				tvSex.setText(sex.equalsIgnoreCase("1") ? "男" : "女");
				JUtil.showCreditNews(result, MyUserInfoActivity.this, false,null);
				user.setNickname(tvNick.getText().toString());
				user.setGender(sex);
				user.setSignature(tvsignature.getText().toString());
			} else {
				DialogHelper.showTost(MyUserInfoActivity.this,
						JUtil.GetErrorString(result, "msg"));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyUserInfoActivity.this, "加载中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String nickname = params[1];
			String sex = params[2];
			String signature = params[3];
			// An empty signature is sent as the literal marker $null$ instead of an empty string.
			if(signature.isEmpty()) {
				signature = "$null$";
			}
			return new UserService(MyUserInfoActivity.this).modifyInfo(
					memberid, "", sex, nickname,signature);
		}
	}
	
	/********************************以下为事件处理[控件单击事件]***********************************************/
	private View.OnClickListener onclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.rlczmm) {
				Intent intent = new Intent(MyUserInfoActivity.this,ResetPsActivity.class);
				startActivity(intent);
			}
			else if(v.getId() == R.id.rlAddress) {
				Intent intent = new Intent(MyUserInfoActivity.this,MyAddressManagerActivity.class);
				startActivity(intent);
			}
			else if (v.getId() == R.id.btnExit) {
				showLogout();
			}
			else if(v.getId() == R.id.ll_sign) {
				EditInfoMDL infoMDL = new EditInfoMDL(2, "编辑个性签名",
						tvsignature.getText().toString(),"个性签名");
				Intent intent = new Intent(MyUserInfoActivity.this,
						EditDialog.class);
				intent.putExtra("INFO_MDL", infoMDL);
				startActivityForResult(intent, 2);
			}
			else if(v.getId() == R.id.ll_nick) {
				EditInfoMDL infoMDL = new EditInfoMDL(1, "编辑昵称",
						tvNick.getText().toString(),"1-8个字符");
				Intent intent = new Intent(MyUserInfoActivity.this,
						EditDialog.class);
				intent.putExtra("INFO_MDL", infoMDL);
				startActivityForResult(intent, 1);
			}
			else if(v.getId()==R.id.ll_sex) {
				showDialog(DIALOG_SEX);
			}
		}
	};
	/*******************************以下为事件处理[登出]*********************************************/
	private void showLogout() {
		dialog = DialogHelper.showCustomComfirmDialog(MyUserInfoActivity.this,
				"确定退出当前账号？", "确定", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Logout clears the shared user and login flag, stores "0" through SpUtil,
						// and sets the application's rbselectindex and isfinish fields before
						// closing this screen.
						CurrApplication.getInstance_2().setUsermdl(null);
						TabHostActivity.sendNotRedBReceiver(MyUserInfoActivity.this);
						CurrApplication.getInstance_2().islogin=false;
						dialog.dismiss();
						CurrApplication.getInstance_2().rbselectindex = 4;
						SpUtil.savelogininfo("0", MyUserInfoActivity.this);
						CurrApplication.getInstance_2().isfinish = 2;
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
	}
}
