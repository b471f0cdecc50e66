package com.belrero.carclub.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Money sums through BigDecimal, so 0.1 + 0.2 gives 0.3, and count formatting for display.
 */
public class MathUtil {

    public static double doubleAdd(double d1, double d2) {
        return BigDecimal.valueOf(d1).add(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static double doubleSub(double d1, double d2) {
        return BigDecimal.valueOf(d1).subtract(BigDecimal.valueOf(d2)).doubleValue();
    }

    /**
     * d1 minus each of the other three.
     */
    public static double doubleSub(double d1, double d2, double d3, double d4) {
        return BigDecimal.valueOf(d1).subtract(BigDecimal.valueOf(d2))
                .subtract(BigDecimal.valueOf(d3)).subtract(BigDecimal.valueOf(d4)).doubleValue();
    }

    /**
     * The number rounded half up to scale decimals and always shown with them: (3.456, 2) gives
     * "3.46" and (3, 2) gives "3.00".
     */
    public static String getDoubleStrByNum(double num, int scale) {
        return BigDecimal.valueOf(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static DecimalFormat format(String pattern) {
        return new DecimalFormat(pattern);
    }

    /**
     * Counts from 10000 up in units of 万 with one decimal: 12345 gives "1.2万", 9999 stays
     * "9999".
     */
    public static String format(int count) {
        if (count < 10000) return String.valueOf(count);
        return new DecimalFormat("0.#").format(count / 10000.0) + "万";
    }

    /**
     * Like format(int), with "w" for 万: 12345 gives "1.2w".
     */
    public static String formatNo(int count) {
        if (count < 10000) return String.valueOf(count);
        return new DecimalFormat("0.#").format(count / 10000.0) + "w";
    }

    /**
     * Two digits at least, for statistics codes: 1 gives "01", 12 gives "12".
     */
    public static String formatNumber(int number) {
        return String.format("%02d", number);
    }

    /**
     * Play counts: below 10000 as they are, then in 万 and from 100000000 in 亿, with one
     * decimal: 123456 gives "12.3万".
     */
    public static String getPlayCount(long count) {
        if (count < 10000) return String.valueOf(count);
        DecimalFormat df = new DecimalFormat("0.#");
        if (count < 100000000) return df.format(count / 10000.0) + "万";
        return df.format(count / 100000000.0) + "亿";
    }
}
