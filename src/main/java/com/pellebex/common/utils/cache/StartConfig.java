/*
 * Defines the integer codes 1 and 2 named for bookcase and bookstore.
 */
package com.pellebex.common.utils.cache;

public class StartConfig {
    public static final int BOOKCASE = 1;
    public static final int BOOKSTORE = 2;
}
