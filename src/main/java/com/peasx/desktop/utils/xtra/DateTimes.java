/*
 * Computes local midnight on 1 April of the financial year that contains a given moment.
 */
package com.peasx.desktop.utils.xtra;

import java.util.Calendar;

/**
 * The financial year starts at 00:00 on 1 April.
 */
public class DateTimes {

    public long getFirstMillisOfFY() {
        return getFirstMillisOfFY(Calendar.getInstance());
    }

    long getFirstMillisOfFY(Calendar now) {
        int year = now.get(Calendar.YEAR);
        // January to March belong to the year that began the previous April, so a February moment
        // yields 1 April of the prior year.
        if (now.get(Calendar.MONTH) < Calendar.APRIL) {
            year--;
        }
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, Calendar.APRIL, 1);
        return start.getTimeInMillis();
    }
}
