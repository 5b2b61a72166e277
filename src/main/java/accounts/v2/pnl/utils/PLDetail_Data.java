/*
 * Builds a detailed profit and loss statement as two aligned five-column tables, tblL and tblA,
 * then merges them into the ten-column tblF and fills four summary labels. After the constructor,
 * callers run setTables, setCardHolder, setDuration and setUI before loadList, because loadList
 * reads every field those set. loadList shows "card1" while it works and "card2" when done, taking
 * its figures from PLAccountLoader for the picked period. Each section adds rows to both sides,
 * and equalizeRow pads the shorter side so that row i of tblL and row i of tblA form one line of
 * tblF, which exportXls writes out.
 */
package accounts.v2.pnl.utils;

import accounts.db.placc.PLAccount;
import accounts.db.placc.PLAccountLoader;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.CardLayout;
import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class PLDetail_Data {

    public PLDetail_Data(JInternalFrame frame) {
        // frame is assigned before initDef because the InfoLayer is built over it.
        this.frame = frame;
        initDef();
    }

    private void initDef() {
        infoLayer = new InfoLayer(frame, false).build("Please wait..");
    }

    public void setTables(JTable tblL, JTable tblA, JTable tblF) {
        this.tblL = tblL;
        this.tblA = tblA;
        this.tblF = tblF;

        tsL = new TableStyle(tblL);
        tsA = new TableStyle(tblA);
        tsF = new TableStyle(tblF);

        // The casts need each table to use a DefaultTableModel. loadList adds rows through these
        // models, while tsL and tsA clear them.
        mdlL = (DefaultTableModel) tblL.getModel();
        mdlA = (DefaultTableModel) tblA.getModel();
        mdlF = (DefaultTableModel) tblF.getModel();

    }

    public void setCardHolder(JPanel cHolder) {
        this.pnl_CardHolder = cHolder;
    }

    public void setDuration(JXDatePicker pkrF, JXDatePicker pkrT) {

        this.pkrF = pkrF;
        this.pkrT = pkrT;

        // This replaces the empty period array, so setDuration must run before loadList, which
        // writes period[0] and period[1].
        period = Duration.getAppDuration();

        pkrF.setDateInMillis(period[0]);
        pkrT.setDateInMillis(period[1]);

    }

    public void setUI(JLabel L_GrossPL, JLabel L_NetPL, JLabel L_GrossVal, JLabel L_NetVal) {
        this.L_GrossPL = L_GrossPL;
        this.L_NetPL = L_NetPL;
        this.L_GrossVal = L_GrossVal;
        this.L_NetVal = L_NetVal;

    }

    public void loadList() {

        // Row layout on both sides: column 0 holds the ledger id, column 1 a "Y"/"N" flag, column
        // 2 the label, column 3 a per-ledger balance and column 4 a section total.
        showCard(false);
        infoLayer.setMessage("Please wait while loading groups..");
        // The pickers are read again, so any edits made since setDuration take effect. The range
        // goes through DatePkrs.getFirstMillis and getLastMillis and is stored back with
        // Duration.setAppDuration.
        period[0] = DatePkrs.getFirstMillis(pkrF);
        period[1] = DatePkrs.getLastMillis(pkrT);
        Duration.setAppDuration(period[0], period[1]);
        
        plAccount = new PLAccountLoader(period[0],period[1]).getPLSummary();
        
        // Only tblL and tblA are cleared here; tblF is reset in setFTable.
        tsL.clearRows();
        tsA.clearRows();

      
        //TRADING A/C
        
        mdlL.addRow(new Object[]{"", "", "OPENING STOCK", "", Decimals.get2(plAccount.getOpeningStock())});
        mdlL.addRow(new Object[]{"10", "N", "PURCHASE ACOUNT", "", Decimals.get2(plAccount.getPurchaseAc())});
        
        mdlA.addRow(new Object[]{"11", "N", "SALES ACCOUNT", "", Decimals.get2(plAccount.getSalesAc())});
        mdlA.addRow(new Object[]{"", "", "CLOSING STOCK", "", Decimals.get2(plAccount.getClosingStock())});

        
        // A gross profit goes under tblL and a gross loss under tblA, and the other side gets a
        // blank row so both sides stay the same length after each branch.
        if(plAccount.isGrossProfit()){
        mdlL.addRow(new Object[]{"", "", "GROSS PROFIT", "", Decimals.get2(plAccount.getGrossPL())});
        mdlA.addRow(new Object[]{"", "", "", "", ""});
        }else{
            mdlA.addRow(new Object[]{"", "", "GROSS LOSS", "", Decimals.get2(plAccount.getGrossPL())});
            mdlL.addRow(new Object[]{"", "", "", "", ""});
        }
        mdlL.addRow(new Object[]{"", "", "", "", ""});
        mdlA.addRow(new Object[]{"", "", "", "", ""});
        
         
         // The carried-forward figure goes to the side opposite the one above. A gross profit
         // shown in tblL reappears as GROSS PROFIT B/F in tblA, and a loss goes the other way
         // round.
         if(plAccount.isGrossProfit()){
           mdlA.addRow(new Object[]{"", "", "GROSS PROFIT B/F", "", Decimals.get2(plAccount.getGrossPL())});
        mdlL.addRow(new Object[]{"", "", "", "", ""});   
         }else{
            mdlL.addRow(new Object[]{"", "", "GROSS LOSS B/F", "", Decimals.get2(plAccount.getGrossPL())});
            mdlA.addRow(new Object[]{"", "", "", "", ""});
         }
        
         
        infoLayer.setMessage("Calculating indirect expenses...");
        // INDIRECT EXPENSES
        
          mdlL.addRow(new Object[]{"", "N", "INDIRECT EXPENSE", "", Decimals.get2(plAccount.getIndirectExp())});
        // Each section builds its own PLAccountLoader for the same period.
        ArrayList<Accounts> indirectExpense= new PLAccountLoader(period[0],period[1]).getIndirectExpense();
        
        // An empty list leaves only the section header row just added.
        if(indirectExpense.size()>0){
        
            for(Accounts acc: indirectExpense){
                
               // A negative balance is shown as its absolute value with " Cr" and any other
               // balance with " Dr"; -1250.5 gives Decimals.get2(1250.5) + " Cr", and 300 gives
               // Decimals.get2(300) + " Dr". The figure sits in column 3 and column 4 stays blank,
               // which sets ledger rows apart from the section total row.
               mdlL.addRow(new Object[]{String.valueOf(acc.getLedger_id()), "Y", "               ## "+acc.getLedgerName(), (acc.getBalance()<0?Decimals.get2(acc.getBalance()*-1)+" Cr":Decimals.get2(acc.getBalance())+" Dr"), ""}); 
                
            }
            
            
        }
        
        infoLayer.setMessage("Calculating indirect income...");
           // INDIRECT INCOMING
           
           mdlA.addRow(new Object[]{"", "N", "INDIRECT INCOME", "", Decimals.get2(plAccount.getIndirectInc())});
        ArrayList<Accounts> indirectInc= new PLAccountLoader(period[0],period[1]).getIndirectIncome();
        
        
            if(indirectInc.size()>0){
        
            for(Accounts acc: indirectInc){
                
               mdlA.addRow(new Object[]{String.valueOf(acc.getLedger_id()), "Y", "               ## "+acc.getLedgerName(), (acc.getBalance()<0?Decimals.get2(acc.getBalance()*-1)+" Cr":Decimals.get2(acc.getBalance())+" Dr"), ""}); 
                
            }
          
        }
       // The indirect expense and income lists can differ in length, so the sides are padded here.
       // That puts the two direct section header rows on the same line.
       equalizeRow();
        
        
       infoLayer.setMessage("Calculating direct expenses...");
       
         // DIRECT EXPENSES
        
          mdlL.addRow(new Object[]{"", "N", "DIRECT EXPENSE", "", Decimals.get2(plAccount.getDirectExp())});
        ArrayList<Accounts> directExpense= new PLAccountLoader(period[0],period[1]).getDirectExpense();
        
        if(directExpense.size()>0){
        
            for(Accounts acc: directExpense){
                
               mdlL.addRow(new Object[]{String.valueOf(acc.getLedger_id()), "Y", "               ## "+acc.getLedgerName(), (acc.getBalance()<0?Decimals.get2(acc.getBalance()*-1)+" Cr":Decimals.get2(acc.getBalance())+" Dr"), ""}); 
                
            }
            
            
        }
        
        infoLayer.setMessage("Calculating direct income...");
           // DIRECT INCOMING
           
           mdlA.addRow(new Object[]{"", "N", "DIRECT INCOME", "", Decimals.get2(plAccount.getDirectInc())});
        ArrayList<Accounts> directInc= new PLAccountLoader(period[0],period[1]).getDirectIncome();
        
        
            if(directInc.size()>0){
        
            for(Accounts acc: directInc){
                
               mdlA.addRow(new Object[]{String.valueOf(acc.getLedger_id()), "Y", "               ## "+acc.getLedgerName(), (acc.getBalance()<0?Decimals.get2(acc.getBalance()*-1)+" Cr":Decimals.get2(acc.getBalance())+" Dr"), ""}); 
                
            }
          
        }
       // Pads after the direct lists so the net result row and its blank partner share one line.
       equalizeRow();
         
       
       // A net profit goes to tblL and a net loss to tblA, mirroring the gross result above.
       if(plAccount.isNetProfit()){
          mdlL.addRow(new Object[]{"", "", "NET PROFIT", "", Decimals.get2(plAccount.getNetPL())});
        mdlA.addRow(new Object[]{"", "", "", "", ""});  
       }else{
            mdlA.addRow(new Object[]{"", "", "NET LOSS", "", Decimals.get2(plAccount.getNetPL())});
            mdlL.addRow(new Object[]{"", "", "", "", ""}); 
       }
      
       // The net branch adds one row to each side, so this call finds equal counts and only fires
       // the change events.
       equalizeRow();
       
       infoLayer.setMessage("Finalising report...");
       
       
      
       
        
        // The layer is hidden before the summary labels and tblF are filled; showCard(true) then
        // switches to "card2".
        infoLayer.hideLayer();

        setPLSummary();
        
        setFTable();

        showCard(true);

    }
	
    // pad the shorter table so both have the same row count and can be merged row by row
    private void equalizeRow() {
        // For example, with 9 rows in tblL and 6 in tblA, three blank rows go to tblA; at most one
        // of the two loops adds rows.
        while (tblL.getRowCount() > tblA.getRowCount()) {
            mdlA.addRow(new Object[]{"", "", "", "", ""});
        }

        while (tblA.getRowCount() > tblL.getRowCount()) {
            mdlL.addRow(new Object[]{"", "", "", "", ""});
        }
        mdlL.fireTableDataChanged();
        mdlA.fireTableDataChanged();
    }
	
	 private void setFTable() {

        try {
            // Clearing first stops repeated loads from adding to the previous merge.
            mdlF.setRowCount(0);

            // Relies on equalizeRow having made both tables the same length. A failure while
            // reading is caught and printed, leaving tblF with the rows merged so far.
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

                mdlF.addRow(new Object[]{L_0, L_1, L_2, L_3, L_4, A_0, A_1, A_2, A_3, A_4});
                mdlF.fireTableDataChanged();
            }

        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }

    private void showCard(boolean isFinal) {

        System.out.println("Switching card...");
        CardLayout layout = (CardLayout) pnl_CardHolder.getLayout();
        // The holder must use a CardLayout holding cards named "card1" and "card2"; false shows
        // "card1" and true shows "card2".
        layout.show(pnl_CardHolder, (isFinal ? "card2" : "card1"));

    }

    /**
     * Reads plAccount, which stays null until loadList runs, so this must follow a load. A profit
     * colours its label pair RGB (0, 102, 102) and a loss red, with gross and net judged
     * separately.
     */
    public void setPLSummary() {

        L_GrossPL.setText(plAccount.isGrossProfit() ? "Gross Profit" : "Gross Loss");
        L_NetPL.setText(plAccount.isNetProfit() ? "Net Profit" : "Net Loss");

        L_GrossVal.setText(Decimals.get2(plAccount.getGrossPL()));
        L_NetVal.setText(Decimals.get2(plAccount.getNetPL()));

        Color gColor = plAccount.isGrossProfit() ? new Color(0, 102, 102) : Color.RED;
        Color nColor = plAccount.isNetProfit() ? new Color(0, 102, 102) : Color.RED;

        L_GrossPL.setForeground(gColor);
        L_GrossVal.setForeground(gColor);

        L_NetPL.setForeground(nColor);
        L_NetVal.setForeground(nColor);

    }

    public void exportXls() {
        String[] header_table = {"PARTICULARS", "TRANSACTION", "BALANCE", "PARTICULARS", "TRANSACTION", "BALANCE"};

        // These indices refer to tblF columns: 2 to 4 on the tblL half and 7 to 9 on the tblA
        // half, holding the label, ledger balance and section total.
        int[] alignRight = {2, 3, 4, 7, 8, 9};
        Table_XLSExport exp = new Table_XLSExport(tblF, header_table, alignRight);
        new WindowOpener(frame).Open(exp);
    }

// Object Declaration
    long[] period = {};
    JXDatePicker pkrF;
    JXDatePicker pkrT;
    DecimalFormat df = new DecimalFormat("0.00");

    // Variables Declaration    
    ArrayList<Ledger_Groups> assetNLiability;
    ArrayList<Ledger_Groups> incomeNExpense;
    ArrayList<PLModel> bsModel;

    TableStyle tsL;
    TableStyle tsA;
    TableStyle tsF;

    JTable tblL;
    JTable tblA;
    JTable tblF;

    JLabel L_GrossPL;
    JLabel L_NetPL;

    JLabel L_GrossVal;
    JLabel L_NetVal;
	
	// Object Declaration
	PLAccount plAccount;

    DefaultTableModel mdlL;
    DefaultTableModel mdlA;
	DefaultTableModel mdlF;

    JPanel pnl_CardHolder;

    JInternalFrame frame;

    InfoLayer infoLayer;

}
