/*
 * Carries no data; the event type alone tells receivers what happened.
 */
package com.belrero.carclub.personal.message.event;

public class ShowClearMsgDialogEvent {


    public ShowClearMsgDialogEvent(){

    }

}
