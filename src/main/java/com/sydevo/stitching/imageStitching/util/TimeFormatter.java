/*
 * Turns a duration in milliseconds into a minutes-and-seconds string.
 */
package com.sydevo.stitching.imageStitching.util;

import java.util.Locale;

/**
 * 功能：时间格式化
 */
public class TimeFormatter {

    /**
     * 格式化时间
     *
     * @param duration 时长(毫秒)
     */
    public static String formatDuration(long duration) {
        long totalSeconds = duration / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        // Milliseconds are cut down to whole seconds and minutes are never folded into hours:
        // 3725000 ms gives 3725 s, which formats as 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

}
