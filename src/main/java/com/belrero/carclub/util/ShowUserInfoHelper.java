/*
 * Opens UserInfoActivity for a user, passing the id in the "userid" extra.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.content.Intent;

import com.belrero.carclub.UserInfoActivity;

public class ShowUserInfoHelper {
	public static void showUserInfo(String userid, Context ct){
		Intent intent = new Intent(ct,UserInfoActivity.class);
		intent.putExtra("userid", userid);
		ct.startActivity(intent);
	}
}
