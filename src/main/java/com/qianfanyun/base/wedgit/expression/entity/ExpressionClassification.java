package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of expressions, shown as one tab of the expression panel.
 */
public class ExpressionClassification implements Serializable {

    public String name;
    public List<EveryExpression> allExpression = new ArrayList<>();

    public ExpressionClassification(String name) {
        this.name = name;
    }
}
