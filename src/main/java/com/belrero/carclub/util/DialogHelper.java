/*
 * Static helpers that show alert dialogs, long toasts and one shared loading dialog. showLoading
 * and closeLoading share the static dialog field and should be used as a pair; closeLoading clears
 * the field so the next showLoading builds a fresh dialog. Most helpers swallow exceptions, so a
 * failed show stays silent.
 */
package com.belrero.carclub.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.LoadingDialog;

public class DialogHelper {
	/**
	 * Held statically between showLoading and closeLoading, and keeps the Context it was built
	 * with.
	 */
	private static LoadingDialog dialog;
	
	public static void showDialog(Context context, String mess) {
		try {
			new AlertDialog.Builder(context).setTitle("提示").setMessage(mess)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
		} catch (Exception e) {
		}
	}

	public static void showTost(Context context, String mess) {
		try {
			Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}
	
	public static void showCreditTost(Context context, String mess) {
		try {
			Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}
	
	public static void showLoading(Context c,String msg){
		try {
			// An existing dialog is reused as it is, so a later msg is ignored until closeLoading
			// resets the field.
			if(dialog==null){
				dialog=new LoadingDialog(c, R.style.baseCustomDialog);
				dialog.initLoading(0, msg);
			}
			dialog.show();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void closeLoading(){
		try {
			dialog.dismiss();
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			// The field is reset even when dismiss throws, including when no dialog was shown. The
			// next showLoading therefore always builds a new dialog.
			dialog=null;
		}
	}
	
	public static void showComfrimDialog(Context c,String title,String msg,DialogInterface.OnClickListener okClickListener,DialogInterface.OnClickListener cancleClickListener){
		AlertDialog.Builder dialog=new AlertDialog.Builder(c).setTitle(title).setMessage(msg).setPositiveButton("确定", okClickListener);
		// With a null cancel listener the dialog has only the confirm button.
		if(cancleClickListener!=null){
			dialog.setNegativeButton("取消", cancleClickListener);
		}
		dialog.show();
	}
	
	public static void showComfrimDialog(Context c,String title,String msg,DialogInterface.OnClickListener okClickListener){
		AlertDialog.Builder dialog=new AlertDialog.Builder(c).setTitle(title).setMessage(msg).setPositiveButton("确定", okClickListener);
			// This overload always adds a cancel button that only dismisses the dialog.
			dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		dialog.show();
	}
	
	public static Dialog showCustomComfirmDialog(Context c, String content,
			String okText, String cancelText, View.OnClickListener okListener,
			View.OnClickListener cancelListener) {
		AlertDialog myDialog = new AlertDialog.Builder(c).create();
		// show comes before setContentView so the AlertDialog has already installed its own
		// layout. Replacing the window content afterwards is what makes the custom view stick.
		myDialog.show();
		View view = LayoutInflater.from(c).inflate(R.layout.myalertdialog, null);
		TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
		Button btncancelfollow = (Button) view.findViewById(R.id.btncancelfollow);
		Button btncancel = (Button) view.findViewById(R.id.btncancel);
		tvContent.setText(content);
		btncancelfollow.setText(okText);
		btncancel.setText(cancelText);

		myDialog.getWindow().setContentView(view);// 为确认框设置内容
		// These are plain view listeners, so nothing dismisses the dialog on click; callers close
		// it through the returned Dialog.
		myDialog.getWindow().findViewById(R.id.btncancelfollow)// 获取界面上确认按钮

		.setOnClickListener(okListener);// 确认按钮的响应事件

		myDialog.getWindow().findViewById(R.id.btncancel)// 获取界面上取消按钮
				.setOnClickListener(cancelListener);// 取消按钮响应事件
		// Touches outside the dialog are ignored.
		myDialog.setCanceledOnTouchOutside(false);
		return myDialog;
	}
}
