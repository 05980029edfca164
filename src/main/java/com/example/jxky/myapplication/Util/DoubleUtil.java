package com.example.jxky.myapplication.Util;

import java.math.BigDecimal;

/**
 * Money arithmetic in decimal, so that sums of prices carry no binary rounding error
 * (0.1 + 0.2 gives 0.3).
 */
public class DoubleUtil {

    public static double sum(double d1, double d2) {
        // valueOf uses the double's shortest decimal text, so 0.1 counts as 0.1; the result is
        // again a double.
        return BigDecimal.valueOf(d1).add(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static double sub(double d1, double d2) {
        return BigDecimal.valueOf(d1).subtract(BigDecimal.valueOf(d2)).doubleValue();
    }
}
