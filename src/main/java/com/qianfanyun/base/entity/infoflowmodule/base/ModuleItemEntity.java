package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One module of an info-flow list. type says which adapter shows it (for example 2107 is a float button),
 * line whether a divider follows it, and data the module's own payload: a fastjson JSONObject when parsed
 * without a type argument, to be read into the entity the type calls for.
 */
public class ModuleItemEntity<T> implements Serializable {

    private int type;
    private int line;
    private T data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
