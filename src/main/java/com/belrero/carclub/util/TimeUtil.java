/*
 * Turns timestamp strings into relative labels or reformatted text, formats the current time, and
 * compares two timestamps. Each method builds its own SimpleDateFormat on every call. Parse
 * failures are caught and turned into a fallback value rather than thrown.
 */
package com.belrero.carclub.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	
	  /**
     * 以友好的方式显示时间
     */
    public static String timeAgo(String dateStr) {
        long delta = 0;
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = sdf.parse(dateStr);
            delta = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable input gives an empty string, whereas timeAgoForum returns its input in
            // that case.
            return "";
        }
        Date cd = new Date();
        long d = cd.getTime();
        // This counts seconds from the parsed time to now, so a future time gives a negative value
        // and falls into the first branch.
        long sec = (d - delta) / 1000;
        long min = Math.abs(sec / 60);
        long hour = Math.abs(min / 60);
        long day = Math.abs(hour / 24);
        // 超过两天时原样返回输入的时间
        String str = dateStr;
        
        // The bands are checked in order: up to 15 s, under a minute, under two minutes, under an
        // hour, under two hours, under a day and under two days. For example, 3700 s gives min 61
        // and the one-hour label, while 50 hours matches no band and keeps the input string.
        if (sec <= 15)
        {
        	str = "刚刚";
        }else
        if (sec < 60) {
            str = sec + "秒前";
        }else 
        if (sec < 60 * 2) {
            str = "1分钟前";
        }else 
        if (min < 60) {
            str = min + "分钟前";
        } else
        if (min < 60 * 2) {
            str = "一小时前";
        }else 
        if (hour < 24) {
            str = hour + "小时前";
        } else 
        if (hour < 24 * 2) {
            str = "一天前";
        }

        return str;
    }

    
    public static String timeAgoForum(String time) {
        Date date;
        long delta;

        SimpleDateFormat yyyyMMddHHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            date = yyyyMMddHHmm.parse(time);
            delta = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }

        long cd = new Date().getTime();


        long second = (cd - delta) / 1000;
        //分钟
        long minute = Math.abs(second / 60);
        //小时
        long hour = Math.abs(minute / 60);
        //天
        long day = Math.abs(hour / 24);

        String str = time;
        if (second <= 60) {
            str = "刚刚";
        } else if (minute < 60) {
            str = minute + "分钟前";
        } else if (minute < 60 * 2) {
            str = "一小时前";
        } else if (hour < 24) {
            str = hour + "小时前";
        } else {
            try {
                // A time that includes seconds still parses, because parse ignores trailing text.
                // Past a day, the result is therefore the same moment reformatted without seconds.
                str = yyyyMMddHHmm.format(date);
            } catch (Exception ex) {
            }
        }

        return str;
    }
    
    
	// 获取当前时间
	public static String getCurrTime(String format) {
		Date date = new Date();
		SimpleDateFormat sf = new SimpleDateFormat(format);
		return sf.format(date);
	}
	
	
	// 获取指定进行格式化
	public static String getsimpletime(String dateTime,String simpleformat) {
		
		String datetime ="";
		try {

			// The result is the input re-rendered in its own pattern, or an empty string when the
			// input doesn't parse.
			SimpleDateFormat sdf = new SimpleDateFormat(simpleformat);
			java.util.Date date=null;
			date = sdf.parse(dateTime);
			datetime = sdf.format(date);
		} catch (ParseException e) {
			
			e.printStackTrace();
	   }
		return datetime;
	}


	// 时间比较
	public static boolean comparisontime(String starttime,String endtime) {
		boolean istime =false;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		try {
			
			Date dt1=df.parse(starttime);
			Date dt2=df.parse(endtime);
			// Only a strictly later end time gives true. Equal times or an unparsable value give
			// false.
			if(dt2.after(dt1)) {
				istime= true;
			
			}
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return istime;
		
	}
}
