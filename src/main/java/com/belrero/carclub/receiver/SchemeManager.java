/*
 * Holds one pending command and parameter in a shared instance until executeData hands them to
 * JavaScriptHelper.
 */
package com.belrero.carclub.receiver;

import android.content.Context;

import com.belrero.carclub.widget.JavaScriptHelper;

public class SchemeManager {

	private static SchemeManager instance;
	private String cmd;
	private String param;

	public static SchemeManager getInstance() {
		if (instance == null) {
			instance = new SchemeManager();
		}
		return instance;
	}

	public void setData(String cmd, String param) {
		this.cmd = cmd;
		this.param = param;
	}

	public void executeData(Context context) {
		if (cmd != null) {
			JavaScriptHelper jsHelper = new JavaScriptHelper(context);
			jsHelper.sendCommand(cmd, param);
			// Clearing both fields makes each stored command run once; a later call does nothing
			// until setData is called again.
			cmd = null;
			param = null;
		}
	}
}
