/*
 * Lists the known numeric error codes from the retail API and collects them into one set for
 * membership checks.
 */
package uk.co.garrorel.android.networkLayer.retail;

import java.util.Set;
import java.util.TreeSet;

public class ApiErrorCode {
    public final static int NO_ERROR = 0;
    public final static int DEVICE_NOT_FOUND = 10053;
    public final static int NO_PROMOTIONS = 10101;
    public final static int ACCOUNT_BLOCKED = 10072;
    /**
     * A TreeSet keeps the codes in ascending order; the set is public and mutable, and the static
     * block below fills it when the class loads.
     */
    public static Set<Integer> ERRORS = new TreeSet<>();

    static {
        ERRORS.add(NO_ERROR);
        ERRORS.add(DEVICE_NOT_FOUND);
        ERRORS.add(NO_PROMOTIONS);
        ERRORS.add(ACCOUNT_BLOCKED);
    }
}
