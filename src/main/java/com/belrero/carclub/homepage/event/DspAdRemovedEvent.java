/*
 * Event with no state; an instance signals only through its class.
 */
package com.belrero.carclub.homepage.event;

public class DspAdRemovedEvent {

    public DspAdRemovedEvent() {
    }

}
