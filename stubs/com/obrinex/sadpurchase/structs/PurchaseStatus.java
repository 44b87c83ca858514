/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: the state of one product as reported by the billing stand-in (purchased or not, trial
 * flag, optional error).
 */
package com.obrinex.sadpurchase.structs;

/**
 * Purchase state of one product.
 */
public class PurchaseStatus {

    /**
     * Purchase states.
     */
    public enum State {
        PURCHASED,
        NOT_PURCHASED,
        FAILED
    }

    private final String productId;
    private final State state;
    private final boolean trialPeriod;
    private final PurchaseError error;

    /**
     * @param error the error, or null when there is none
     * @throws IllegalArgumentException if productId or state is null
     */
    public PurchaseStatus(String productId, State state, boolean trialPeriod, PurchaseError error) {
        if (productId == null || state == null) {
            throw new IllegalArgumentException("productId and state must not be null");
        }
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

    /**
     * Returns the error, or null when there is none.
     */
    public PurchaseError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "PurchaseStatus{" + productId + ", " + state + ", trial=" + trialPeriod
                + ", error=" + error + "}";
    }
}
