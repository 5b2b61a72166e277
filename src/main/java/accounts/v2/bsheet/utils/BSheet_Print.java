/*
 * Joins two five-column tables side by side into one ten-column table. It passes that table, with
 * the company name, address and a header-to-column map, to Print_JTable using the balance sheet
 * report file, and opens it through WindowOpener. setTables must run before print, because print
 * reads tblL, tblA, table and tModel, and only setTables assigns them.
 */
package accounts.v2.bsheet.utils;

import com.peasx.desktop.company.db.CompanyData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import printPreview.Print_JTable;

import uiAction.win.WindowOpener;

public class BSheet_Print {

    public BSheet_Print(JInternalFrame frame) {
        this.frame = frame;

    }

    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    public void setTables(JTable tblL, JTable tblA) {
        this.tblL = tblL;
        this.tblA = tblA;
        
        // Each setTables call builds a new table that is not shown on screen. Its ten headers are
        // the "L" columns followed by the "A" columns, in the order setData fills them.
        table = new JTable();
        table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"L ID", "L IS PRIMARY", "L LEDGER", "L DEBIT", "L CREDIT","A ID", "A IS PRIMARY", "A LEDGER", "A DEBIT", "A CREDIT"}));
        tModel = (DefaultTableModel)table.getModel();
        
      
    }

    JTable tblL;
    JTable tblA;

    ArrayList<Object> tableData;

    public void setData() {

        // Rows are paired by index, so tblA needs at least as many rows as tblL. Every cell read
        // must be non-null for toString to succeed, and any extra tblA rows are not copied.
        for (int i = 0; i < tblL.getRowCount(); i++) {

            String L_0 = tblL.getValueAt(i, 0).toString();
            String L_1 = tblL.getValueAt(i, 1).toString();
            String L_2 = tblL.getValueAt(i, 2).toString();
            String L_3 = tblL.getValueAt(i, 3).toString();
            String L_4 = tblL.getValueAt(i, 4).toString();

            String A_0 = tblA.getValueAt(i, 0).toString();
            String A_1 = tblA.getValueAt(i, 1).toString();
            String A_2 = tblA.getValueAt(i, 2).toString();
            String A_3 = tblA.getValueAt(i, 3).toString();
            String A_4 = tblA.getValueAt(i, 4).toString();

            // Row i of tblL fills columns 0-4 and row i of tblA fills columns 5-9 of one row here.
            tModel.addRow(new Object[]{L_0,L_1,L_2,L_3,L_4,A_0,A_1,A_2,A_3,A_4});   
            tModel.fireTableDataChanged();
        }
        
        
       
    }

    public void print() {
        setData();
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        // Maps each header to its position name; for example "L LEDGER" at index 2 becomes the key
        // for "COLUMN_2".
        for (int col = 0; col < 10; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_balance_sheet.jasper";
        Print_JTable PT = new Print_JTable("BALANCE SHEET", fileName, hm, table);

        new WindowOpener(frame).OpenDown(PT);

    }
}
