package com.cybetix.moduleutils.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 描述：精确计算
 */
public class BigDecimalUtil {

    public static BigDecimal mul2(long v1, long v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2));
    }

    /**
     * Square root rounded half up to scale decimal places.
     */
    public static BigDecimal sqrt(BigDecimal value, int scale) {
        return BigDecimal.valueOf(Math.sqrt(value.doubleValue())).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * Throws ArithmeticException when v2 is zero.
     */
    public static double div(BigDecimal v1, BigDecimal v2, int scale) {
        return v1.divide(v2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入, e.g. round(3.3333, 2) gives 3.33.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
