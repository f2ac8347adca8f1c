package com.pelmevex.app164890.entity;

/**
 * One network check's result: its title and the parameters it came back with.
 */
public class NetworkResultBean {
    private final String title;
    private final Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public String getTitle() {
        return title;
    }

    public Object getParam() {
        return param;
    }
}
