/*
 * Shows a summary profit and loss statement in one eight-column table and four labels. setupTable,
 * setUI and setupDatePicker must run before loadByDate. loadByDate loads a PLAccount for the
 * picked range on a SwingWorker, then on the event thread rebuilds the table from eight fixed rows
 * and writes amounts into set cells. Columns 0-3 form one side and 4-7 the other, with labels
 * written to columns 1 and 5 and amounts to columns 3 and 7.
 */
package accounts.v2.pnl.utils;

import accounts.db.placc.PLAccount;
import accounts.db.placc.PLAccountLoader;
import accounts.models.Accounts;
import accounts.v2.pnl.Table_Columns;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.table.style.TableStyle;

public class PL_UIUtils implements Table_Columns {

    public PL_UIUtils(JInternalFrame frame) {
        this.frame = frame;

    }

    public void setupTable(JTable table) {
        this.table = table;
        tModel = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);

        // Right-aligns columns 2, 3, 6 and 7, the last two columns of each half.
        tStyle.changeHeader();
        tStyle.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setUI(JLabel L_GrossPL, JLabel L_NetPL, JLabel L_GrossVal, JLabel L_NetVal) {
        this.L_GrossPL = L_GrossPL;
        this.L_NetPL = L_NetPL;
        this.L_GrossVal = L_GrossVal;
        this.L_NetVal = L_NetVal;
    }

    public void setupDatePicker(JXDatePicker dtFrom, JXDatePicker dtTo) {
        this.pkrFrom = dtFrom;
        this.pkrTo = dtTo;
        // The default range runs from DateTimes.getFirstMillisOfFY to the current time.
        long start = new DateTimes().getFirstMillisOfFY();
        pkrFrom.setDateInMillis(start);
        pkrTo.setDateInMillis(System.currentTimeMillis());

    }

    public void loadByDate() {

        // done() runs on the event dispatch thread after doInBackground ends, and refills the table
        // there. If loading throws, done() shows the error and fills in no amounts.
        SwingWorker<PLAccount, Void> loader = new SwingWorker<PLAccount, Void>() {
            @Override
            protected PLAccount doInBackground() throws Exception {
                // The pickers are read on the worker thread, and the range is stored app-wide
                // through Duration.setAppDuration before the load.
                long from = dateSetter.getFirstMillisOfDay(pkrFrom);
                long to = dateSetter.getLastMillisOfDay(pkrTo);
                
                Duration.setAppDuration(from, to);
                
                // plAcc is assigned here as well as returned, and setTblItem and setPLSummary read
                // the field once get() has succeeded.
                plAcc = new PLAccountLoader(from, to).getPLSummary();
                
                return plAcc;
            }

            @Override
            protected void done() {
                resetTable();
                try {
                    get();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(frame, ex.toString());
                    return;
                }
                setTblItem();
                setPLSummary();

            }

        };

        loader.execute();

    }

    private void resetTable() {
        tStyle.clearRows();
        // The ROW_ templates come from Table_Columns. setTblItem writes by row index, so this
        // order fixes where each figure lands.
        tModel.addRow(ROW_1);
        tModel.addRow(ROW_2);
        tModel.addRow(ROW_3);
        tModel.addRow(ROW_4);
        tModel.addRow(ROW_5);
        tModel.addRow(ROW_6);
        tModel.addRow(ROW_7);
        tModel.addRow(ROW_8);
    }

    private void setTblItem() {
        
        // Row map: row 0 holds opening stock and sales, 1 purchase and closing stock, 2 the gross
        // result, 4 its carried-forward figure, 5 direct, 6 indirect and 7 net. Row 3 keeps its
        // template content.
        table.setValueAt(Decimals.get2(plAcc.getOpeningStock()), 0, 3);
        table.setValueAt(Decimals.get2(plAcc.getSalesAc()), 0, 7);

        table.setValueAt(Decimals.get2(plAcc.getPurchaseAc()), 1, 3);
        table.setValueAt(Decimals.get2(plAcc.getClosingStock()), 1, 7);

        // A gross profit is labelled on the left half (columns 1 and 3) and carried forward on the
        // right in row 4; a loss does the reverse.
        if (plAcc.isGrossProfit()) {
            table.setValueAt("GROSS PROFIT", 2, 1);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 2, 3);
        } else {
            table.setValueAt("GROSS LOSS", 2, 5);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 2, 7);
        }

        if (plAcc.isGrossProfit()) {
            table.setValueAt("GROSS PROFIT B/F", 4, 5);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 4, 7);
        } else {
            table.setValueAt("GROSS LOSS B/F", 4, 1);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), 4, 3);
        }

        table.setValueAt(Decimals.get2(plAcc.getDirectExp()), 5, 3);
        table.setValueAt(Decimals.get2(plAcc.getDirectInc()), 5, 7);

        table.setValueAt(Decimals.get2(plAcc.getIndirectExp()), 6, 3);
        table.setValueAt(Decimals.get2(plAcc.getIndirectInc()), 6, 7);

        if (plAcc.isNetProfit()) {
            table.setValueAt("NET PROFIT", 7, 1);
            // The net figure uses df rather than Decimals.get2, so 1234.5 becomes "1234.50" and
            // -80 becomes "-80.00".
            table.setValueAt(df.format(plAcc.getNetPL()), 7, 3);
        } else {
            table.setValueAt("NET LOSS", 7, 5);
            table.setValueAt(df.format(plAcc.getNetPL()), 7, 7);
        }

    }

    public void setPLSummary() {

        // A profit shows in RGB (0, 102, 102) and a loss in red, with gross and net judged
        // separately. Before any successful load this reads the default plAcc.
        L_GrossPL.setText(plAcc.isGrossProfit() ? "Gross Profit" : "Gross Loss");
        L_NetPL.setText(plAcc.isNetProfit() ? "Net Profit" : "Net Loss");

        L_GrossVal.setText(Decimals.get2(plAcc.getGrossPL()));
        L_NetVal.setText(Decimals.get2(plAcc.getNetPL()));

        Color gColor = plAcc.isGrossProfit() ? new Color(0, 102, 102) : Color.RED;
        Color nColor = plAcc.isNetProfit() ? new Color(0, 102, 102) : Color.RED;

        L_GrossPL.setForeground(gColor);
        L_GrossVal.setForeground(gColor);

        L_NetPL.setForeground(nColor);
        L_NetVal.setForeground(nColor);

    }

      public void setDetailMode(){
      // Only empties the table; no template rows are added back.
      tStyle.clearRows();
    
  
  } 
    
    private void loadClosingStock() {

    }

    public void addRow() {

    }

    //Variables decleration
    int currentRow = 0;
    /**
     * Starts as an empty PLAccount rather than null, so setPLSummary has an object to read even if
     * no load has succeeded yet.
     */
    PLAccount plAcc = new PLAccount();

    ArrayList<Accounts> accounts = new ArrayList<>();

    JTable table;
    TableStyle tStyle;
    DefaultTableModel tModel;

    JInternalFrame frame;

    DecimalFormat df = new DecimalFormat("0.00");

    JLabel L_GrossPL;
    JLabel L_NetPL;

    JLabel L_GrossVal;
    JLabel L_NetVal;

    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;

    DateSetter dateSetter = new DateSetter();
}
