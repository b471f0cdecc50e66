package com.belrero.carclub.BLEService;

/**
 * Marker for the classes that read the device reply codes (first reply byte 0xB2..0xB6, 0x90..0x94).
 */
public interface Code {
}
