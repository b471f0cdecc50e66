/*
 * Contract for views that can be shown and hidden on demand.
 */
package com.belrero.carclub.view;

public interface ViewBaseAction {
	abstract void show();
	abstract void hide();
	
}
