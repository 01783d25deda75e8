// Stand-in for Oppo's game-center SDK order.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private final String orderNo, attach;
    private final int amount;
    private String productName, productDesc, callbackUrl;

    public PayInfo(String orderNo, String attach, int amount) {
        this.orderNo = orderNo;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    @Override
    public String toString() {
        return "PayInfo{orderNo=" + orderNo + ", attach=" + attach + ", amount=" + amount + ", productName=" + productName
                + ", productDesc=" + productDesc + ", callbackUrl=" + callbackUrl + "}";
    }
}
