/*
 * UUIDs of two parallel GATT layouts, a plain one and a GUOMI one. Each layout has a service, a
 * write characteristic and an indicate characteristic, and both share one descriptor.
 */
package com.belrero.carclub.BLEService;

import java.util.UUID;

/**
 * GATT service, characteristics and descriptor of the recharge device (OBU / card reader).
 */
public interface GattAttributes {
    UUID UUID_SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    UUID UUID_WRITE_CHARACTERISTICS = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
    UUID UUID_INDICATE_CHARACTERISTICS = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");

    UUID UUID_SERVICE_GUOMI = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
    UUID UUID_WRITE_CHARACTERISTICS_GUOMI = UUID.fromString("0000fec9-0000-1000-8000-00805f9b34fb");
    UUID UUID_INDICATE_CHARACTERISTICS_GUOMI = UUID.fromString("0000feca-0000-1000-8000-00805f9b34fb");

    /**
     * Standard Client Characteristic Configuration descriptor; writing to it turns indications on
     * for a characteristic.
     */
    UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
