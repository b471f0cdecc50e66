/*
 * Callback with one no-argument method, onShareSuccess, for an implementer to supply.
 */
package com.belrero.carclub.callback;

public interface TopicShareCallback {
	public void onShareSuccess();
}
