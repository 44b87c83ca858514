/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): a product reported back by billing.
 */
package com.obrinex.sadpurchase.structs;

public class PurchaseProduct {

    private final String productId;

    public PurchaseProduct(ProductRequest request) {
        this.productId = request.getProductId();
    }
}
