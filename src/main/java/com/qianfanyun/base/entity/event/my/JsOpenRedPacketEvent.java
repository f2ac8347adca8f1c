package com.qianfanyun.base.entity.event.my;

/**
 * The outcome of opening a red packet a web page asked for: open is the status, err the error text, object the
 * packet's details; functionName the page script to call back.
 */
public class JsOpenRedPacketEvent {

    private String functionName;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int open;
    public String err;
    public Object object;
}
