package accounts.v2.pnl;

/**
 * The eight rows of the P&L summary table; texts stand in column 1 (left) and column 5 (right).
 */
public interface Table_Columns {

    String[] ROW_1 = {"", "OPENING STOCK", "", "", "", "SALES ACCOUNT", "", ""};
    String[] ROW_2 = {"", "PURCHASE ACCOUNT", "", "", "", "CLOSING STOCK", "", ""};
    String[] ROW_3 = {"", "", "", "", "", "", "", ""};
    String[] ROW_4 = {"", "", "", "", "", "", "", ""};
    String[] ROW_5 = {"", "", "", "", "", "", "", ""};
    String[] ROW_6 = {"", "DIRECT EXPENSE", "", "", "", "DIRECT INCOME", "", ""};
    String[] ROW_7 = {"", "INDIRECT EXPENSE", "", "", "", "INDIRECT INCOME", "", ""};
    String[] ROW_8 = {"", "", "", "", "", "", "", ""};
}
