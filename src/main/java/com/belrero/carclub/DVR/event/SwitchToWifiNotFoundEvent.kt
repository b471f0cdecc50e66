/*
 * Marker event with no fields; its type alone carries the signal.
 */
package com.belrero.carclub.DVR.event

class SwitchToWifiNotFoundEvent
