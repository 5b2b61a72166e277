/*
 * Declares the PLModel class, which has no members.
 */
package accounts.v2.pnl.utils;

public class PLModel {
}
