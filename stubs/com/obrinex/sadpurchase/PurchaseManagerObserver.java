/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): observer of PurchaseManager.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;

import java.util.List;

public interface PurchaseManagerObserver {

    void updatePurchaseProduct(List<PurchaseProduct> products);

    void purchaseDidComplete(PurchaseStatus purchaseStatus);

    void updateStatusDidComplete(List<PurchaseStatus> list);

    void restoreDidComplete(List<PurchaseStatus> list);
}
