/*
 * Two page states, NORMAL content or ERROR, with no other values.
 */
package com.belrero.carclub.common;

public enum  PageState {
    NORMAL, ERROR;
}
