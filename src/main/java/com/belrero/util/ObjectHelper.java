package com.belrero.util;

/**
 * Value conversions of the first version's screens.
 */
public class ObjectHelper {

    /**
     * The value as an int: a number is truncated, text is parsed; null or anything unparsable
     * gives 0.
     */
    public static int Convert2Int(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
