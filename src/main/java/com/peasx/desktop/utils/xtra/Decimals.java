package com.peasx.desktop.utils.xtra;

import java.text.DecimalFormat;

/**
 * Formats amounts with two decimals and no grouping.
 */
public class Decimals {

    public static String get2(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
