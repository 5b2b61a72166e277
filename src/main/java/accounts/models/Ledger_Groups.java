/*
 * Declares the Ledger_Groups class, which has no members.
 */
package accounts.models;

public class Ledger_Groups {
}
