/*
 * Turns a date picker's selection into the first and last millisecond of that local day, and
 * formats millis as day-month-year text.
 */
package globals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Day bounds of a picked date and the dd-MM-yyyy form of a date.
 */
public class DateSetter {

    public long getFirstMillisOfDay(JXDatePicker picker) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(picker.getDateInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public long getLastMillisOfDay(JXDatePicker picker) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getFirstMillisOfDay(picker));
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // Adding one calendar day to midnight and subtracting 1 ms gives 23:59:59.999 even on days
        // longer or shorter than 24 hours, so the two methods together bound an inclusive day.
        return cal.getTimeInMillis() - 1;
    }

    public String LongToStrDate(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(millis));
    }
}
