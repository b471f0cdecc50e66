/*
 * Declares one callback, reloadClickListener, invoked when a reload click occurs.
 */
package com.belrero.carclub.base.listener;

public interface ReloadInterface {
	
	public void reloadClickListener();
}
