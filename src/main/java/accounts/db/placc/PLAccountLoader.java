/*
 * Computes a PLAccount for one period by running SUM queries against LEDGER_ENTRIES joined with
 * LEDGERS. getPLSummary fills stock, purchase and sales with single-value queries through sum. It
 * fills the four expense and income figures by listing each group's ledger balances through
 * getGroup and folding them with total. Each query opens its own connection and binds from and to,
 * which the constructor sets once, through query.
 */
package accounts.db.placc;

import accounts.models.Accounts;

import globals.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Reads the P&L figures of the period from..to (millis, both ends included) from LEDGER_ENTRIES.
 */
public class PLAccountLoader {

    public PLAccountLoader(long from, long to) {
        this.from = new Timestamp(from);
        this.to = new Timestamp(to);
    }

    public PLAccount getPLSummary() {
        PLAccount pl = new PLAccount();
        String stock = "SELECT SUM(E.DEBIT - E.CREDIT) FROM LEDGER_ENTRIES E JOIN LEDGERS L ON L.LEDGER_ID = E.LEDGER_ID"
                + " WHERE L.LEDGER_GROUP = 'STOCK IN HAND' AND E.ENTRY_DATE ";
        // Opening stock takes stock entries strictly before from, while closing stock takes all
        // entries up to and including to, so it contains the opening amount too: 1000 before the
        // period plus 500 inside it gives 1500.
        pl.openingStock = sum(stock + "< ?", from);
        pl.closingStock = sum(stock + "<= ?", to);
        String period = " FROM LEDGER_ENTRIES WHERE LEDGER_ID = ? AND ENTRY_DATE BETWEEN ? AND ?";
        // Purchases are debit minus credit of ledger 10 and sales are credit minus debit of ledger
        // 11, so each comes out positive on its usual side.
        pl.purchaseAc = sum("SELECT SUM(DEBIT - CREDIT)" + period, 10, from, to);
        pl.salesAc = sum("SELECT SUM(CREDIT - DEBIT)" + period, 11, from, to);
        pl.directExp = total(getDirectExpense(), 1);
        pl.directInc = total(getDirectIncome(), -1);
        pl.indirectExp = total(getIndirectExpense(), 1);
        pl.indirectInc = total(getIndirectIncome(), -1);
        return pl;
    }

    public ArrayList<Accounts> getDirectExpense() {
        return getGroup("DIRECT EXPENSE");
    }

    public ArrayList<Accounts> getDirectIncome() {
        return getGroup("DIRECT INCOME");
    }

    public ArrayList<Accounts> getIndirectExpense() {
        return getGroup("INDIRECT EXPENSE");
    }

    public ArrayList<Accounts> getIndirectIncome() {
        return getGroup("INDIRECT INCOME");
    }

    /**
     * The inner join and GROUP BY give one Accounts per ledger that has at least one entry in the
     * period, ordered by id; a ledger with no entries there is absent, not zero.
     */
    private ArrayList<Accounts> getGroup(String group) {
        String sql = "SELECT L.LEDGER_ID, L.LEDGER_NAME, SUM(E.DEBIT - E.CREDIT) FROM LEDGERS L"
                + " JOIN LEDGER_ENTRIES E ON E.LEDGER_ID = L.LEDGER_ID"
                + " WHERE L.LEDGER_GROUP = ? AND E.ENTRY_DATE BETWEEN ? AND ?"
                + " GROUP BY L.LEDGER_ID, L.LEDGER_NAME ORDER BY L.LEDGER_ID";
        ArrayList<Accounts> list = new ArrayList<>();
        try (Connection con = DBConnection.getConnection();
                ResultSet rs = query(con, sql, group, from, to)) {
            while (rs.next()) {
                list.add(new Accounts(rs.getInt(1), rs.getString(2), rs.getDouble(3)));
            }
        } catch (SQLException ex) {
            // SQL failures are rethrown unchecked, as IllegalStateException.
            throw new IllegalStateException(ex);
        }
        return list;
    }

    private double sum(String sql, Object... params) {
        try (Connection con = DBConnection.getConnection();
                ResultSet rs = query(con, sql, params)) {
            // A SUM with no GROUP BY returns exactly one row even when nothing matches, and
            // getDouble reads its NULL as 0, so an empty period gives 0.0.
            rs.next();
            return rs.getDouble(1);
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private ResultSet query(Connection con, String sql, Object... params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps.executeQuery();
    }

    /**
     * Expenses count debit - credit (sign 1), incomes credit - debit (sign -1).
     */
    private double total(ArrayList<Accounts> list, int sign) {
        // An income ledger with 40 of credit has balance -40 and adds 40 under sign -1; an empty
        // list totals 0.
        double total = 0;
        for (Accounts acc : list) {
            total += sign * acc.getBalance();
        }
        return total;
    }

    Timestamp from;
    Timestamp to;
}
