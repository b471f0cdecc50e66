/*
 * Single-method callback that hands an int index and a TopicMDL to whoever implements it.
 */
package com.belrero.carclub.callback;

import com.belrero.carclub.model.TopicMDL;

public interface KeyboardCallback {
	public void keyborad(int index, TopicMDL topicMdl);
}
