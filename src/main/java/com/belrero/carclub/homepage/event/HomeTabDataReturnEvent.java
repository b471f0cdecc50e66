/*
 * Event with no fields; an instance carries only its class.
 */
package com.belrero.carclub.homepage.event;

public class HomeTabDataReturnEvent {
}
