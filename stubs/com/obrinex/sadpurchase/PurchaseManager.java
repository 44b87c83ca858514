/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): billing with no store; restore() answers
 * unpaid unless a test reported a purchase. Callbacks run on the caller's thread.
 */
package com.obrinex.sadpurchase;

import android.app.Activity;
import android.util.Log;

import com.obrinex.sadpurchase.structs.ProductRequest;
import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PurchaseManager {

    private static final String TAG = "PurchaseManager";

    private static PurchaseManager instance;

    private final List<PurchaseManagerObserver> observers = new ArrayList<>();
    private final Map<String, PurchaseStatus> purchases = new LinkedHashMap<>();

    public static PurchaseManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void setProductRequest(List<ProductRequest> requests) {
        List<PurchaseProduct> products = new ArrayList<>();
        for (ProductRequest request : requests) {
            products.add(new PurchaseProduct(request));
        }
        Log.d(TAG, "setProductRequest: " + products.size() + " product(s)");
        for (PurchaseManagerObserver observer : new ArrayList<>(observers)) {
            observer.updatePurchaseProduct(products);
        }
    }

    public void addObserver(PurchaseManagerObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(PurchaseManagerObserver observer) {
        observers.remove(observer);
    }

    public void restore() {
        List<PurchaseStatus> owned = new ArrayList<>(purchases.values());
        Log.d(TAG, "restore: " + owned.size() + " purchase(s)");
        for (PurchaseManagerObserver observer : new ArrayList<>(observers)) {
            observer.restoreDidComplete(owned);
        }
    }

    public void reportPurchase(PurchaseStatus status) {
        if (status.getState() == PurchaseStatus.State.PURCHASED) {
            purchases.put(status.getProductId(), status);
        }
        Log.d(TAG, "reportPurchase: " + status.getProductId() + " " + status.getState());
        for (PurchaseManagerObserver observer : new ArrayList<>(observers)) {
            observer.purchaseDidComplete(status);
        }
    }
}
