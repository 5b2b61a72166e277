/*
 * Checks PLAccount's profit-or-loss sides and amounts with hand-set fields, then runs
 * PLAccountLoader against a seeded in-memory H2 database to see which entries each figure
 * includes.
 */
package accounts.db.placc;

import static org.junit.Assert.assertEquals;

import com.peasx.desktop.utils.xtra.Decimals;

import globals.DBConnection;

import java.sql.Connection;
import java.util.Calendar;

import org.junit.Test;

public class PLAccountTest {

    @Test
    public void grossAndNetSidesAndAmounts() {
        PLAccount pl = new PLAccount();
        // With every field zero, gross and net are both 0, which counts as profit.
        assertEquals("true true", pl.isGrossProfit() + " " + pl.isNetProfit());
        pl.salesAc = 100;
        pl.closingStock = 20;
        pl.openingStock = 10;
        pl.purchaseAc = 150;
        pl.directInc = 50;
        pl.indirectInc = 20;
        // Gross is 100 + 20 - 10 - 150 = -40, a loss of 40; net adds 50 + 20 to reach 30, a
        // profit.
        assertEquals("false 40.0 true 30.0", pl.isGrossProfit() + " " + pl.getGrossPL() + " " + pl.isNetProfit() + " " + pl.getNetPL());
        pl.directExp = 35;
        pl.indirectExp = 15;
        // Net falls to 30 - 35 - 15 = -20, a loss of 20.
        assertEquals("false 20.0", pl.isNetProfit() + " " + pl.getNetPL());
    }

    @Test
    public void loaderTakesBothEndDaysAndStockAroundThePeriod() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the seeding connection
        // closes, so the loader's own connections still see the rows.
        System.setProperty("db.url", "jdbc:h2:mem:loader;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'info/db/schema.sql'");
        try (Connection con = DBConnection.getConnection()) {
            con.createStatement().execute("INSERT INTO LEDGERS VALUES (20, 'STOCK', 'STOCK IN HAND'), (41, 'INTEREST', 'INDIRECT INCOME');"
                    + "INSERT INTO LEDGER_ENTRIES VALUES (20, '2026-04-30', 1000, 0), (20, '2026-05-31', 500, 0), (20, '2026-06-01', 99, 0),"
                    + " (10, '2026-05-01', 300, 0), (10, '2026-04-30', 77, 0), (11, '2026-05-31', 0, 800), (11, '2026-05-31', 100, 0),"
                    + " (11, '2026-06-01', 0, 50), (41, '2026-05-15', 0, 40)");
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2026, Calendar.MAY, 1);
        long from = cal.getTimeInMillis();
        cal.set(2026, Calendar.JUNE, 1);
        PLAccountLoader loader = new PLAccountLoader(from, cal.getTimeInMillis() - 1);

        PLAccount pl = loader.getPLSummary();
        // Opening takes only the 1000 before the period and closing takes 1000 + 500; purchases
        // count 300 but not the earlier 77; sales are 800 - 100, without the later 50.
        assertEquals("1000.0 1500.0 300.0 700.0 40.0", pl.getOpeningStock() + " " + pl.getClosingStock() + " "
                + pl.getPurchaseAc() + " " + pl.getSalesAc() + " " + pl.getIndirectInc());
        // The raw balance is debit minus credit, -40; total flips it for income.
        assertEquals(-40, loader.getIndirectIncome().get(0).getBalance(), 0);
        assertEquals("0.00", Decimals.get2(pl.getDirectInc()));
    }
}
