/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: the callbacks through which the billing stand-in reports products and purchase statuses.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;

import java.util.List;

/**
 * Observer of PurchaseManager; callbacks arrive on the thread that caused them.
 */
public interface PurchaseManagerObserver {

    /**
     * The products for the last requested product list, one per request.
     */
    void updatePurchaseProduct(List<PurchaseProduct> products);

    /**
     * The result of one purchase.
     */
    void purchaseDidComplete(PurchaseStatus purchaseStatus);

    /**
     * Updated statuses of the owned products.
     */
    void updateStatusDidComplete(List<PurchaseStatus> list);

    /**
     * The statuses found by restore(); empty when nothing is owned.
     */
    void restoreDidComplete(List<PurchaseStatus> list);
}
