/*
 * Mutable Serializable bean for one purchase whose fields are null or 0 until set; XSdk fills it
 * from the pay JSON, and MixSDKAPI.pay copies its ids and amount into the channel request.
 */
package com.lanrenia.sdk.market.data.model;

import java.io.Serializable;

/**
 * The game's order passed to pay; amount is in fen.
 */
public class OrderInfo implements Serializable {
    private String cpOrderID; //游戏方订单号
    private String productID; //商品id
    private String productName; //商品名称
    private String productDesc; //商品描述
    /**
     * E.g. 6.00 yuan is 600; an int caps the amount near 21.4 million yuan.
     */
    private int amount; //订单总金额，单位分

    public String getCPOrderID() {
        return cpOrderID;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getAmount() {
        return amount;
    }

    public void setCPOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        // Includes every field, for logging.
        return "OrderInfo{" +
                "cpOrderID='" + cpOrderID + '\'' +
                ", productID='" + productID + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", amount=" + amount +
                '}';
    }
}
