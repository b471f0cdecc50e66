package com.belrero.carclub.unitollrecharge.manager;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.belrero.carclub.BLEService.TopUpUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An ETC card on the phone's NFC antenna (used with @Config(shadows = FakeEtcCard.class)): it answers
 * SELECT, READ BINARY of file 0015 and GET BALANCE from its own file and purse, as a card does.
 */
@Implements(IsoDep.class)
public class FakeEtcCard extends ShadowIsoDep {

    /** File 0015: issuer, type 16, version 10, network 4401, card 2300000000000001, dates, plate 粤A12345 (GBK). */
    public static final String FILE_0015 = "C1CFB6AB44010001" + "16" + "10" + "4401" + "2300000000000001"
            + "20200101" + "20300101" + "D4C1413132333435000000000000" + "00";
    public static String file0015 = FILE_0015;
    /** Purse balance in fen, as four bytes. */
    public static String purse = "000004D2";
    /** The APDUs the card received, in hex. */
    public static final List<String> received = new ArrayList<>();

    public static void reset(String purseFen) {
        file0015 = FILE_0015;
        purse = purseFen;
        received.clear();
    }

    /** A tag that offers IsoDep, as the NFC stack hands one over when the card is held to the phone. */
    public static Tag tag() {
        return Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{3 /* ISO_DEP */}, new Bundle[]{new Bundle()}, 0L);
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] apdu) {
        String command = TopUpUtil.bytes2HexString(apdu);
        received.add(command);
        if (command.startsWith("00A40000")) {
            return TopUpUtil.hexString2Bytes("9000");
        }
        if (command.startsWith("00B095")) {
            byte[] file = TopUpUtil.hexString2Bytes(file0015);
            int offset = apdu[3] & 0xff;
            int length = apdu[4] & 0xff;
            int end = length == 0 ? file.length : Math.min(file.length, offset + length);
            return TopUpUtil.hexString2Bytes(TopUpUtil.bytes2HexString(Arrays.copyOfRange(file, offset, end)) + "9000");
        }
        if (command.equals("805C000204")) {
            return TopUpUtil.hexString2Bytes(purse + "9000");
        }
        return TopUpUtil.hexString2Bytes("6D00");
    }
}
