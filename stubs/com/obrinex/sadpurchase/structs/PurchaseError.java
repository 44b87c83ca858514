/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): a billing error; id 1 means cancelled.
 */
package com.obrinex.sadpurchase.structs;

public class PurchaseError {

    private final int errorId;

    public PurchaseError(int errorId) {
        this.errorId = errorId;
    }

    public int getErrorId() {
        return errorId;
    }
}
