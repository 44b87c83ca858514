/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: one product the app asks the billing stand-in about.
 */
package com.obrinex.sadpurchase.structs;

/**
 * A requested product: its id, store sku and type (e.g. "subs").
 */
public class ProductRequest {

    private final String productId;
    private final String sku;
    private final String type;

    /**
     * @throws IllegalArgumentException if productId is null
     */
    public ProductRequest(String productId, String sku, String type) {
        if (productId == null) {
            throw new IllegalArgumentException("productId must not be null");
        }
        this.productId = productId;
        this.sku = sku;
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ProductRequest{" + productId + ", sku=" + sku + ", type=" + type + "}";
    }
}
