/*
 * Checks that getFirstMillisOfFY returns local midnight on the most recent 1 April: 31 March 2026
 * maps to 1 April 2025, while 1 April and 17 December 2026 both map to 1 April 2026.
 */
package com.peasx.desktop.utils.xtra;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateTimesTest {

    @Test
    public void financialYearStartsOnTheLastFirstOfApril() {
        assertEquals(day(2025, Calendar.APRIL, 1).getTimeInMillis(),
                new DateTimes().getFirstMillisOfFY(day(2026, Calendar.MARCH, 31)));
        assertEquals(day(2026, Calendar.APRIL, 1).getTimeInMillis(),
                new DateTimes().getFirstMillisOfFY(day(2026, Calendar.APRIL, 1)));
        assertEquals(day(2026, Calendar.APRIL, 1).getTimeInMillis(),
                new DateTimes().getFirstMillisOfFY(day(2026, Calendar.DECEMBER, 17)));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Clearing drops the current time of day, so each built date is local midnight.
        cal.clear();
        cal.set(year, month, day);
        return cal;
    }
}
