/*
 * Exercises the P&L summary and detail screens, the print preview and the XLS export against one
 * in-memory database seeded once for the class. Each test gets new widgets and a desktop holding
 * frame. The summary loads in the background, so its tests poll until a label or a dialog appears.
 * The detail tests assert as soon as loadList returns.
 */
package accounts.v2.pnl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import accounts.v2.pnl.utils.PLDetail_Data;
import accounts.v2.pnl.utils.PL_UIUtils;

import globals.DBConnection;

import java.awt.CardLayout;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.swing.JRViewer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PLScreensTest {

    @BeforeClass
    public static void fillDatabase() throws Exception {
        // The seed gives opening and closing stock of 500 from one entry before the period,
        // purchases of 2000, sales of 3200, rent of 300 and interest of 25 on the credit side.
        System.setProperty("db.url", "jdbc:h2:mem:pl;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'info/db/schema.sql'");
        try (Connection con = DBConnection.getConnection()) {
            con.createStatement().execute("INSERT INTO COMPANY VALUES ('Demo', 'Road');"
                    + "INSERT INTO LEDGERS VALUES (20, 'STOCK', 'STOCK IN HAND'), (40, 'RENT', 'INDIRECT EXPENSE'), (41, 'INTEREST', 'INDIRECT INCOME');"
                    + "INSERT INTO LEDGER_ENTRIES VALUES (20, '2026-03-31', 500, 0), (10, '2026-05-10', 2000, 0),"
                    + " (11, '2026-06-15', 0, 3200), (40, '2026-08-01', 300, 0), (41, '2026-10-01', 0, 25)");
        }
    }

    @Test
    public void summaryFillsTheEightRowsAndLabels() throws Exception {
        PL_UIUtils ui = new PL_UIUtils(frame);
        ui.setupTable(table);
        ui.setUI(labels[0], labels[1], labels[2], labels[3]);
        ui.setupDatePicker(from, to);
        setPeriod();
        boolean[] offEdt = {false};
        // Any model change made off the event thread sets the flag, and the test then requires
        // that none happened.
        table.getModel().addTableModelListener(e -> offEdt[0] |= !SwingUtilities.isEventDispatchThread());
        ui.loadByDate();
        // loadByDate returns at once, so this polls for up to 5 s (100 × 50 ms) until the amount
        // label is filled.
        for (int i = 0; i < 100 && labels[3].getText().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Drains the event queue so that table updates posted before the label change have run.
        SwingUtilities.invokeAndWait(() -> { });

        assertFalse(offEdt[0]);
        assertEquals(8, table.getRowCount());
        // Gross is 3200 + 500 - 500 - 2000 = 1200, and net is 1200 + 25 - 300 = 925.
        assertEquals("[, OPENING STOCK, , 500.00, , SALES ACCOUNT, , 3200.00]", row(table, 0));
        assertEquals("[, GROSS PROFIT, , 1200.00, , , , ]", row(table, 2));
        assertEquals("[, , , , , GROSS PROFIT B/F, , 1200.00]", row(table, 4));
        assertEquals("[, INDIRECT EXPENSE, , 300.00, , INDIRECT INCOME, , 25.00]", row(table, 6));
        assertEquals("[, NET PROFIT, , 925.00, , , , ]", row(table, 7));
        assertEquals("Net Profit 925.00", labels[1].getText() + " " + labels[3].getText());
    }

    @Test
    public void summaryReportsAFailedLoad() throws Exception {
        PL_UIUtils ui = new PL_UIUtils(frame);
        ui.setupTable(table);
        ui.setupDatePicker(from, to);
        // No JDBC driver accepts this URL, so the load fails; setProperty returns the previous
        // URL, which is restored afterwards.
        String url = System.setProperty("db.url", "jdbc:none:");
        ui.loadByDate();
        JOptionPane pane = null;
        for (int i = 0; i < 100 && pane == null; i++) {
            Thread.sleep(50);
            // Takes the JOptionPane out of whichever JDialog is showing, which is how the failure
            // message is caught.
            for (Window w : Window.getWindows()) {
                pane = w.isShowing() && w instanceof JDialog ? (JOptionPane) ((JDialog) w).getContentPane().getComponent(0) : pane;
            }
        }
        System.setProperty("db.url", url);
        SwingUtilities.getWindowAncestor(pane).dispose();
        SwingUtilities.invokeAndWait(() -> { });

        assertTrue(pane.getMessage().toString().contains("No suitable driver"));
        // setupTable writes the row texts before the load, so they remain, without amounts, after
        // the failure.
        assertEquals("[, OPENING STOCK, , , , SALES ACCOUNT, , ]", row(table, 0));
    }

    @Test
    public void detailMergesBothSidesWithDrCrLedgerLines() {
        loadDetail();

        assertEquals("9 9 9", tblL.getRowCount() + " " + tblA.getRowCount() + " " + tblF.getRowCount());
        // Ledger lines carry an indented ## prefix, with Dr or Cr after the two-decimal amount;
        // row 6 pairs rent with interest.
        assertEquals("[40, Y,                ## RENT, 300.00 Dr, , 41, Y,                ## INTEREST, 25.00 Cr, ]", row(tblF, 6));
        // Row 8 puts the net profit of 925 in the left side's fifth column.
        assertEquals("[, , NET PROFIT, , 925.00, , , , , ]", row(tblF, 8));
        // After loading, the table card is showing instead of the wait card.
        assertTrue(cards.getComponent(1).isVisible());
    }

    @Test
    public void printOpensTheReportViewer() {
        table.setModel(new DefaultTableModel(new Object[][]{{"", "SALES", "", "1.00", "", "", "", ""}}, new String[]{"A", "B", "C", "D", "E", "F", "G", "H"}));
        new PL_Print(frame).setupUI(table, from, to).print();

        JInternalFrame preview = desktop.getAllFrames()[0];
        assertTrue(preview.getContentPane().getComponent(0) instanceof JRViewer);
    }

    @Test
    public void exportWritesTheHeaderAndReportColumns() throws Exception {
        loadDetail().exportXls();
        JFileChooser chooser = (JFileChooser) desktop.getAllFrames()[0].getContentPane().getComponent(0);
        File file = File.createTempFile("pl_detail", ".xls");
        file.deleteOnExit();
        chooser.setSelectedFile(file);
        // approveSelection fires the approve action, which runs save at once and then disposes the
        // export frame.
        chooser.approveSelection();

        try (HSSFWorkbook book = new HSSFWorkbook(new POIFSFileSystem(file))) {
            List<String> cells = new ArrayList<>();
            // Sheet row 7 is table row 6, shifted by the header in row 0; its cells match tblF
            // columns 2 to 4 and 7 to 9 of that row.
            for (int r : new int[]{0, 7}) {
                book.getSheetAt(0).getRow(r).forEach(cell -> cells.add(cell.getStringCellValue()));
            }
            assertEquals("[PARTICULARS, TRANSACTION, BALANCE, PARTICULARS, TRANSACTION, BALANCE,                ## RENT,"
                    + " 300.00 Dr, ,                ## INTEREST, 25.00 Cr, ]", cells.toString());
        }
    }

    private PLDetail_Data loadDetail() {
        // Uses the same card names as Main's detail screen.
        cards.add(new JPanel(), "card1");
        cards.add(tblF, "card2");
        PLDetail_Data data = new PLDetail_Data(frame);
        data.setTables(tblL, tblA, tblF);
        data.setCardHolder(cards);
        data.setDuration(from, to);
        data.setUI(labels[0], labels[1], labels[2], labels[3]);
        setPeriod();
        data.loadList();
        return data;
    }

    /**
     * JUnit creates a new instance for each test, so every test places a new frame in a sized
     * desktop.
     */
    @Before
    public void openFrame() {
        desktop.setSize(800, 600);
        desktop.add(frame);
    }

    /**
     * From is local midnight at the fixed April start and to is the current moment, so seeded
     * entries dated up to the run are counted.
     */
    private void setPeriod() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2026, Calendar.APRIL, 1);
        from.setDateInMillis(cal.getTimeInMillis());
        to.setDateInMillis(System.currentTimeMillis());
    }

    /**
     * Renders a row through List.toString, such as [, SALES, , 1.00, ...], with empty cells shown
     * as blanks.
     */
    private static String row(JTable table, int row) {
        List<Object> cells = new ArrayList<>();
        for (int c = 0; c < table.getColumnCount(); c++) {
            cells.add(table.getValueAt(row, c));
        }
        return cells.toString();
    }

    JDesktopPane desktop = new JDesktopPane();
    JInternalFrame frame = new JInternalFrame();
    JXDatePicker from = new JXDatePicker();
    JXDatePicker to = new JXDatePicker();
    JLabel[] labels = {new JLabel(), new JLabel(), new JLabel(), new JLabel()};
    JTable table = new JTable(new DefaultTableModel(new String[]{"A", "B", "C", "D", "E", "F", "G", "H"}, 0));
    /**
     * The side tables have 5 columns and the merged table 10, as on Main's detail screen.
     */
    JTable tblL = new JTable(new DefaultTableModel(0, 5));
    JTable tblA = new JTable(new DefaultTableModel(0, 5));
    JTable tblF = new JTable(new DefaultTableModel(0, 10));
    JPanel cards = new JPanel(new CardLayout());
}
