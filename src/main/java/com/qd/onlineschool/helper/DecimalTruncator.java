/*
 * Truncates a decimal string toward zero to a given number of places, e.g. "3.14159" with 2 gives
 * "3.14", and returns "0.00" for any negative result.
 */
package com.qd.onlineschool.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalTruncator {

    public String formatDecimal(String numStr, int decimalPlaces) {
        BigDecimal bd = new BigDecimal(numStr).setScale(decimalPlaces, RoundingMode.DOWN);
        if (bd.compareTo(BigDecimal.ZERO) < 0) {
            return "0.00";
        }
        return String.valueOf(bd);
    }
}
