/*
 * Immutable value that MixSDKAPI.pay builds from the game's OrderInfo and passes with the buy
 * request; XSdk turns its fields into the JSON the pay listener receives.
 */
package com.chuanqu.common.data;

/**
 * The paid order: its ids and its amount in fen.
 */
public class IPayInfo {
    private final String cpOrderId;
    private final String productId;
    /**
     * Uses the same unit as OrderInfo.amount, e.g. 600 for 6.00 yuan.
     */
    private final int amount;

    public IPayInfo(String cpOrderId, String productId, int amount) {
        this.cpOrderId = cpOrderId;
        this.productId = productId;
        this.amount = amount;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "IPayInfo{" +
                "cpOrderId='" + cpOrderId + '\'' +
                ", productId='" + productId + '\'' +
                ", amount=" + amount +
                '}';
    }
}
