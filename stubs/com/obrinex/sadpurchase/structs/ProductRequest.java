/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): a product the app asks billing about.
 */
package com.obrinex.sadpurchase.structs;

public class ProductRequest {

    private final String productId;

    public ProductRequest(String productId, String sku, String type) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
