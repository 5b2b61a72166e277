package accounts.v2.bsheet.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import net.sf.jasperreports.swing.JRViewer;

import org.junit.Test;

/**
 * Checks that BSheet_Print joins two five-column tables into one ten-column table row by row and
 * opens a report preview in the desktop that holds the frame.
 */
public class BSheet_PrintTest {

    @Test
    public void printMergesBothSidesAndOpensThePreview() {
        System.setProperty("db.url", "jdbc:h2:mem:bsheet;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'info/db/schema.sql'");
        JDesktopPane desktop = new JDesktopPane();
        desktop.setSize(800, 600);
        JInternalFrame frame = new JInternalFrame();
        desktop.add(frame);
        Object[] side = {"ID", "IS PRIMARY", "LEDGER", "DEBIT", "CREDIT"};
        JTable tblL = new JTable(new Object[][]{{"1", "Y", "CAPITAL", "", "900.00"}, {"2", "Y", "LOAN", "", "9.00"}}, side);
        JTable tblA = new JTable(new Object[][]{{"7", "Y", "CASH", "909.00", ""}, {"", "", "", "", ""}}, side);

        BSheet_Print print = new BSheet_Print(frame);
        print.setTables(tblL, tblA);
        print.print();

        // Both sides have two rows, so the merged table also has two.
        assertEquals(2, print.table.getRowCount());
        for (int c = 0; c < 10; c++) {
            // Merged columns below 5 come from tblL; the others come from tblA at column c % 5.
            assertEquals((c < 5 ? tblL : tblA).getValueAt(0, c % 5), print.table.getValueAt(0, c));
        }
        assertEquals("LOAN", print.table.getValueAt(1, 2));
        // The first frame in the desktop must hold a JRViewer, which shows the preview went into
        // the desktop containing frame.
        assertTrue(desktop.getAllFrames()[0].getContentPane().getComponent(0) instanceof JRViewer);
    }
}
