package com.qianfanyun.base.entity.common;

import java.io.Serializable;

public class CommonUserEntity implements Serializable {
}
