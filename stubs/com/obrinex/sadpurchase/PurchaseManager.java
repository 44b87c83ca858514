/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: a billing stand-in with no store behind it. It keeps the requested products and reports
 * them back; it owns nothing, so restore() answers unpaid (an empty list) unless a test has
 * reported a purchase through reportPurchase. Callbacks run synchronously on the caller's thread.
 */
package com.obrinex.sadpurchase;

import android.app.Activity;
import android.util.Log;

import com.obrinex.sadpurchase.structs.ProductRequest;
import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared billing manager.
 */
public class PurchaseManager {

    private static final String TAG = "PurchaseManager";

    private static PurchaseManager instance;

    private final List<PurchaseManagerObserver> observers = new ArrayList<>();
    private final List<ProductRequest> productRequests = new ArrayList<>();
    private final Map<String, PurchaseStatus> purchases = new LinkedHashMap<>();

    private PurchaseManager() {
    }

    /**
     * Returns the shared instance, creating it on first use. The activity is not kept.
     */
    public static synchronized PurchaseManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * Test hook: drops the shared instance, with its observers, products and purchases.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Keeps the requested products (replacing earlier ones) and reports one PurchaseProduct per
     * request to every observer.
     *
     * @throws IllegalArgumentException if requests is null
     */
    public void setProductRequest(List<ProductRequest> requests) {
        if (requests == null) {
            throw new IllegalArgumentException("requests must not be null");
        }
        List<PurchaseProduct> products = new ArrayList<>();
        for (ProductRequest request : requests) {
            products.add(new PurchaseProduct(request));
        }
        synchronized (this) {
            productRequests.clear();
            productRequests.addAll(requests);
        }
        List<PurchaseProduct> reported = Collections.unmodifiableList(products);
        Log.d(TAG, "setProductRequest: " + reported);
        for (PurchaseManagerObserver observer : observersCopy()) {
            observer.updatePurchaseProduct(reported);
        }
    }

    /**
     * Adds an observer; null and an observer already added are ignored.
     */
    public synchronized void addObserver(PurchaseManagerObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(PurchaseManagerObserver observer) {
        observers.remove(observer);
    }

    /**
     * Reports the stored purchases to every observer through restoreDidComplete: an empty list
     * unless a test has reported a purchase.
     */
    public void restore() {
        List<PurchaseStatus> owned;
        synchronized (this) {
            owned = Collections.unmodifiableList(new ArrayList<>(purchases.values()));
        }
        Log.d(TAG, "restore: " + owned);
        for (PurchaseManagerObserver observer : observersCopy()) {
            observer.restoreDidComplete(owned);
        }
    }

    /**
     * Test hook, the only way a purchase comes about: stores the status if it is PURCHASED
     * (replacing an earlier one for the same product) and reports it to every observer through
     * purchaseDidComplete.
     *
     * @throws IllegalArgumentException if status is null
     */
    public void reportPurchase(PurchaseStatus status) {
        if (status == null) {
            throw new IllegalArgumentException("status must not be null");
        }
        if (status.getState() == PurchaseStatus.State.PURCHASED) {
            synchronized (this) {
                purchases.put(status.getProductId(), status);
            }
        }
        Log.d(TAG, "reportPurchase: " + status);
        for (PurchaseManagerObserver observer : observersCopy()) {
            observer.purchaseDidComplete(status);
        }
    }

    private synchronized List<PurchaseManagerObserver> observersCopy() {
        return new ArrayList<>(observers);
    }
}
