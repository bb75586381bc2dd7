/*
 * Turns a date into a fixed-width 17-character local-time stamp, year first, so stamps sort in
 * time order.
 */
package com.pelletro.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    // 精确到毫秒、只含数字的时间文本，可直接用作文件名
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(date);
    }
}
