/*
 * Shows a long-duration, centred toast whose view is the carinsure submit dialog layout with the
 * given text. createToastConfig lazily builds one shared instance. That instance has no fields, so
 * each ToastShow call is independent and inflates a fresh view and a new Toast.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.R;

public class InsuranceToastUtils {

	private static InsuranceToastUtils toastCommom;

	private InsuranceToastUtils() {

	}

	public static InsuranceToastUtils createToastConfig() {
		if (toastCommom == null) {
			toastCommom = new InsuranceToastUtils();
		}
		return toastCommom;
	}

	public void ToastShow(Context context, String tvString) {
		// 加载布局
		View toastRoot = LayoutInflater.from(context).inflate(
				R.layout.activity_carinsure_submit_dialog, null);
		// 获取提示文本控件并设置内容
		TextView chapterNameTV = (TextView) toastRoot
				.findViewById(R.id.submit_content_text);
		chapterNameTV.setText(tvString);
		Toast toast = new Toast(context);// 获取Toast实例
		toast.setGravity(Gravity.CENTER, 0, 0); // 设置居中显示
		toast.setDuration(Toast.LENGTH_LONG);// 设置显示的长度
		toast.setView(toastRoot);// 为Toast对象添加视图对象
		toast.show(); // 显示出自定义的View界面

	}

}
