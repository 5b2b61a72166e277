package com.peasx.desktop.utils.xtra;

/**
 * The program-wide report period, {from, to} in millis.
 */
public class Duration {

    public static long[] getAppDuration() {
        return appDuration;
    }

    public static void setAppDuration(long from, long to) {
        appDuration = new long[]{from, to};
    }

    static long[] appDuration = {new DateTimes().getFirstMillisOfFY(), System.currentTimeMillis()};
}
