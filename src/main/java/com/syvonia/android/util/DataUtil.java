package com.syvonia.android.util;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DataUtil {


    /**
     * Prefixes "0" below 10 and gives "00" for zero or negative values, dropping any fraction.
     */
    private static String getString(float value) {
        long whole = (long) value;
        if (whole > 0) {
            if (whole < 10) {
                return "0" + whole;
            } else {
                return whole + "";
            }
        } else {
            return "00";
        }
    }

    /**
     * time is in milliseconds and is formatted in GMT so the local offset is left out; the
     * fraction is in tenths of a second, so 65500 and 65590 both give "01:05.5".
     */
    public static String secToTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss.");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00.0"));
        return formatter.format(time) + time % 1000 / 100;
    }

    /**
     * time is in milliseconds. Under a minute the result is seconds with a fraction, so 1500 gives
     * "1.5秒".
     */
    public static String format(float time) {
        if (time < 1000 * 60) {
            return time % (1000 * 60) / 1000 + "秒";
        } else if (time >= 1000 * 60 && time < 1000 * 60 * 60) {
            return getString(time % (1000 * 60 * 60) / (1000 * 60)) + ":" + getString(time % (1000 * 60) / 1000);
        }
        return getString(time / (1000 * 60 * 60)) + ":" + getString(time % (1000 * 60 * 60) / (1000 * 60)) + ":" + getString(time % (1000 * 60) / 1000);
    }

    /**
     * Only mm:ss is returned, with minutes taken within the hour; for example, 3725000 (1h 2m 5s)
     * gives "02:05".
     */
    public static String formatTime(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        long d_h = time - day * (24 * 60 * 60 * 1000);
        long hour = d_h / (60 * 60 * 1000);
        long h_min = d_h - hour * (60 * 60 * 1000);
        long min = h_min / (60 * 1000);
        long min_sec = h_min - min * (60 * 1000);
        long sec = min_sec / 1000;
        long last = min_sec - sec * 1000;

        String strMin = min < 10 ? "0" + min : "" + min;//分钟
        String strSec = sec < 10 ? "0" + sec : "" + sec;//秒
        String strLast = last < 10 ? "0" + last : "" + last;//毫秒

        return strMin + ":" + strSec;
    }

    public static float formatDuring(long mss) {
        return mss / 1000f;
    }

}
