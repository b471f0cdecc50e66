package com.belrero.carclub.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the first version's points and credit screens.
 */
public class DateUtil {

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Parses text with format; null when it does not match.
     */
    public static Date strToDate(String text, String format) {
        try {
            return new SimpleDateFormat(format).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * date moved by months (negative: back).
     */
    public static Date getMonthAfter(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrDateStr() {
        return dateToString(new Date(), "yyyy-MM-dd");
    }

    /**
     * date read with fromFormat and written with toFormat; the text itself when it does not match.
     */
    public static String getFommateDate(String date, String fromFormat, String toFormat) {
        Date parsed = date == null ? null : strToDate(date, fromFormat);
        if (parsed == null) {
            return date;
        }
        return dateToString(parsed, toFormat);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
