/*
 * Carries one row of PLAccountLoader's group query: ledger id, ledger name and the period's
 * debit-minus-credit balance, set by the constructor.
 */
package accounts.models;

/**
 * A ledger and its balance (debit - credit) over a period.
 */
public class Accounts {

    public Accounts(int ledger_id, String ledgerName, double balance) {
        this.ledger_id = ledger_id;
        this.ledgerName = ledgerName;
        this.balance = balance;
    }

    public int getLedger_id() {
        return ledger_id;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public double getBalance() {
        return balance;
    }

    int ledger_id;
    String ledgerName;
    double balance;
}
