package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The site's base settings, read once per session before the wallet screens open.
 */
public class BaseSettingDataEntity implements Serializable {
}
