package uistyle.dtPiker;

import globals.DateSetter;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Day bounds of a picked date, handed on to DateSetter.
 */
public class DatePkrs {

    public static long getFirstMillis(JXDatePicker picker) {
        return new DateSetter().getFirstMillisOfDay(picker);
    }

    public static long getLastMillis(JXDatePicker picker) {
        return new DateSetter().getLastMillisOfDay(picker);
    }
}
