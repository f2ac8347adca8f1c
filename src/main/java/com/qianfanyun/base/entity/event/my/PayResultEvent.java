package com.qianfanyun.base.entity.event.my;

/**
 * The outcome of a payment. resultCode 9000 means paid; resultText is the message otherwise. tag names the
 * screen that started the payment and functionName the page script to call back, if any.
 */
public class PayResultEvent {

    private String tag;
    private int resultCode;
    private String resultText;
    private int orderId;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
