/*
 * Checks that DateSetter turns a picker set to 13:45:10 on 10 May 2026 into that day's local
 * bounds, and formats the end as day-month-year.
 */
package globals;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;

public class DateSetterTest {

    @Test
    public void dayBoundsOfThePickedDay() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2026, Calendar.MAY, 10, 13, 45, 10);
        JXDatePicker picker = new JXDatePicker();
        picker.setDateInMillis(cal.getTimeInMillis());
        DateSetter ds = new DateSetter();

        cal.set(2026, Calendar.MAY, 10, 0, 0, 0);
        assertEquals(cal.getTimeInMillis(), ds.getFirstMillisOfDay(picker));
        cal.set(2026, Calendar.MAY, 11, 0, 0, 0);
        // The last millisecond is one before the next day's midnight, so it still formats as 10
        // May.
        assertEquals(cal.getTimeInMillis() - 1, ds.getLastMillisOfDay(picker));
        assertEquals("10-05-2026", ds.LongToStrDate(ds.getLastMillisOfDay(picker)));
    }
}
