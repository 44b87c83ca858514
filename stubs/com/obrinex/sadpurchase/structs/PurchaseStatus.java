/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): the purchase state of one product.
 */
package com.obrinex.sadpurchase.structs;

public class PurchaseStatus {

    public enum State {
        PURCHASED,
        NOT_PURCHASED,
        FAILED
    }

    private final String productId;
    private final State state;
    private final boolean trialPeriod;
    private final PurchaseError error;

    public PurchaseStatus(String productId, State state, boolean trialPeriod, PurchaseError error) {
        this.productId = productId;
        this.state = state;
        this.trialPeriod = trialPeriod;
        this.error = error;
    }

    public String getProductId() {
        return productId;
    }

    public State getState() {
        return state;
    }

    public boolean isTrialPeriod() {
        return trialPeriod;
    }

    public PurchaseError getError() {
        return error;
    }
}
