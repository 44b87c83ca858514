/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: the error attached to a failed or cancelled purchase status; error id 1 means cancelled.
 */
package com.obrinex.sadpurchase.structs;

/**
 * A billing error, identified by its id (1 = cancelled by the user).
 */
public class PurchaseError {

    private final int errorId;

    public PurchaseError(int errorId) {
        this.errorId = errorId;
    }

    public int getErrorId() {
        return errorId;
    }

    @Override
    public String toString() {
        return "PurchaseError{" + errorId + "}";
    }
}
