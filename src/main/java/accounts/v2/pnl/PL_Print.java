/*
 * Collects the company name, address, the picked date range and a header-to-column map, then opens
 * Print_JTable on the given table with the profit and loss report file. setupUI must run first,
 * since print reads the table and both pickers; it returns this so it can be chained after the
 * constructor.
 */
package accounts.v2.pnl;

import com.peasx.desktop.company.db.CompanyData;

import globals.DateSetter;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import uiAction.win.WindowOpener;

public class PL_Print {

    public PL_Print(JInternalFrame frame) {
        this.frame = frame;
    }

    JInternalFrame frame;
    JTable table;
    JXDatePicker dt_from;
    JXDatePicker dt_to;

    public PL_Print setupUI(JTable table, JXDatePicker dt_from, JXDatePicker dt_to) {
        this.table = table;
        this.dt_from = dt_from;
        this.dt_to = dt_to;
        return this;
    }

    public void print() {

        Map<String, String> hm = new HashMap<String, String>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        // Both dates are turned into text by DateSetter.LongToStrDate from the pickers'
        // millisecond values.
        hm.put("DATE_FROM", ds.LongToStrDate(dt_from.getDateInMillis()));
        hm.put("DATE_TO", ds.LongToStrDate(dt_to.getDateInMillis()));

        // The table must have at least eight columns. Each header name maps to its index, so
        // column 3's header maps to "COLUMN_3".
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_pl_account.jasper";
        Print_JTable PT = new Print_JTable("PROFIT & LOSS ACCOUNT", fileName, hm, table);

        new WindowOpener(frame).OpenDown(PT);

    }

    /**
     * This is an instance field, so it exists before any print call even though it is declared
     * after print.
     */
    DateSetter ds = new DateSetter();
}
