/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: the product the billing stand-in reports back for each requested product.
 */
package com.obrinex.sadpurchase.structs;

/**
 * A product known to billing, built from a ProductRequest.
 */
public class PurchaseProduct {

    private final String productId;
    private final String type;

    public PurchaseProduct(ProductRequest request) {
        this.productId = request.getProductId();
        this.type = request.getType();
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PurchaseProduct{" + productId + ", type=" + type + "}";
    }
}
