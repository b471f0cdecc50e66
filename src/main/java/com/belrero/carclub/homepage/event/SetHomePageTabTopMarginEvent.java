/*
 * Carries one integer top value, fixed at construction and exposed only through getTop.
 */
package com.belrero.carclub.homepage.event;

public class SetHomePageTabTopMarginEvent {

    private int top;

    public SetHomePageTabTopMarginEvent(int top) {
        this.top = top;
    }

    public int getTop() {
        return top;
    }
}
