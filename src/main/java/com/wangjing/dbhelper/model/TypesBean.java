package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class TypesBean implements Serializable {
}
