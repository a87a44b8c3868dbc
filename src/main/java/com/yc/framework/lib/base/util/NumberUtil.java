/*
 * Static helpers for screen size, unit conversion, date formatting, lenient number parsing,
 * duration splitting and count display. Display metrics are read from the application resources on
 * first use and cached for all later calls.
 */
package com.yc.framework.lib.base.util;

import android.util.DisplayMetrics;

import com.yc.framework.lib.base.BaseApp;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NumberUtil {

    private static DisplayMetrics displayMetrics;

    private static DisplayMetrics getDisplayMetrics() {
        if(displayMetrics == null) {
            displayMetrics = BaseApp.app.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    /**
     * The added 0.5 makes a later int cast round to the nearest value: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0.
     */
    public static float toPx(float dpValue) {
        return dpValue*getDisplayMetrics().density+0.5f;
    }

    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static String formatLong(Long time, String pattern, String defaultValue) {
        if (time == null)
            return defaultValue;
        return formatLongValue(time.longValue(), pattern);
    }

    public static String formatLong(Long time, String defaultValue) {
        if (time == null)
            return defaultValue;
        return formatLongValue(time.longValue(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Creates a new formatter on each call, using Locale.CHINA and the device's default time zone.
     */
    public static String formatLongValue(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Null or non-numeric text such as "12a" prints the stack trace and returns defInt.
     */
    public static int stringToIntOrDefault(String str,int defInt ) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return defInt;
        }
    }

    public static Integer stringToIntOrNull(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return null;
        }
    }

    public static float stringToFloatOrDefault(String str,float defFloat ) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return defFloat;
        }
    }

    public static Float stringToFloatOrNull(String str) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return null;
        }
    }

    private static final DecimalFormat to2Decimal = new DecimalFormat("0.00");
    /**
     * Always gives two decimals: 3.14159 gives "3.14", and 2 gives "2.00".
     */
    public static String floatTo2decimal(float ff) {
        return to2Decimal.format(ff);
    }

    /**
     * Splits endTime minus startTime, in milliseconds, into days, hours, minutes and seconds,
     * padding all but days to two digits. With isDay true, 90061000 ms gives ["1","01","01","01"];
     * with isDay false, days fold into hours as ["25","01","01"]. Returns null when either time is
     * 0 or end is not after start.
     */
    public static String[] getDuringTime(long startTime, long endTime,boolean isDay) {
        long during = endTime - startTime;
        if (startTime != 0L && endTime != 0L && during > 0L) {
            long seconds;
            String unit1,unit2,unit3,unit4;
            long days = during / 86400000L;
            during -= 86400000L * days;
            long hours = during / 3600000L;
            during -= 3600000L * hours;
            long minutes = during/ 60000L;
            seconds = (during - 60000L * minutes) / 1000L;
            unit2 = hours < 10L ? String.format("0%d",hours) : String.valueOf(hours);
            unit3 = minutes < 10L ? String.format("0%d",minutes) : String.valueOf(minutes);
            unit4 = seconds < 10L ? String.format("0%d",seconds) : String.valueOf(seconds);
            if(isDay) {
                return new String[]{String.valueOf(days),unit2,unit3,unit4};
            }else{
                hours+=days*24;
                unit1 = hours < 10L ? String.format("0%d",hours) : String.valueOf(hours);
                return new String[]{unit1,unit3,unit4};
            }
        } else {
            return null;
        }
    }

    public static String[] getLast7Days(final int orientation) {
        long current = System.currentTimeMillis();
        // 0 selects 7 days, 1 selects 30 days and any other value 365 days. The int product of
        // 86,400,000 ms per day fits in an int before the L factor widens the result to long.
        long interval = orientation == 0 ? 1000*60*60*24*7L : orientation == 1 ? 1000*60*60*24*30L : 1000*60*60*24*365L;
        long last = current-interval;
        // Returns the start date and the current date as yyyy-MM-dd, in the default locale and
        // time zone.
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        return new String[]{d.format(new Date(last)),d.format(new Date(current))};
    }

    /**
     * 0 gives an empty string, and counts below 10000 (negatives included) print as they are.
     * Larger counts are divided by 10000, shown with one decimal and the 万 suffix: 12345 gives
     * "1.2万".
     */
    public static String countParseText(int count) {
        if(count == 0) {
            return "";
        }
        if(count < 10000) {
            return String.valueOf(count);
        }
        return to1Decimal.format(Float.valueOf(count)/10000f)+"万";
    }

    /**
     * Static initializers run when the class loads, before any method call, so countParseText can
     * use this field even though it is declared later.
     */
    private static final DecimalFormat to1Decimal = new DecimalFormat("0.0");

    /**
     * Uses a fixed factor of 2.83 regardless of density; pxToMm divides by the same factor, so 10
     * mm maps to 28.3 px and back.
     */
    public static float mmToPx(int mm) {
        return mm*2.83f;
    }

    public static float pxToMm(float px)  {
        return px/2.83f;
    }

}
