/*
 * Empty Serializable type with no fields, so it carries no data.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ChatPermissionEntity implements Serializable {
}
