package accounts.db.placc;

/**
 * The P&L figures of a period. The direct and indirect lines stand after GROSS B/F, so they count
 * in the net result only.
 */
public class PLAccount {

    public double getOpeningStock() {
        return openingStock;
    }

    public double getPurchaseAc() {
        return purchaseAc;
    }

    public double getSalesAc() {
        return salesAc;
    }

    public double getClosingStock() {
        return closingStock;
    }

    public double getDirectExp() {
        return directExp;
    }

    public double getDirectInc() {
        return directInc;
    }

    public double getIndirectExp() {
        return indirectExp;
    }

    public double getIndirectInc() {
        return indirectInc;
    }

    private double gross() {
        return salesAc + closingStock - openingStock - purchaseAc;
    }

    private double net() {
        return gross() + directInc + indirectInc - directExp - indirectExp;
    }

    public boolean isGrossProfit() {
        return gross() >= 0;
    }

    public boolean isNetProfit() {
        return net() >= 0;
    }

    /**
     * The amount alone; isGrossProfit tells the side.
     */
    public double getGrossPL() {
        return Math.abs(gross());
    }

    public double getNetPL() {
        return Math.abs(net());
    }

    double openingStock;
    double purchaseAc;
    double salesAc;
    double closingStock;
    double directExp;
    double directInc;
    double indirectExp;
    double indirectInc;
}
