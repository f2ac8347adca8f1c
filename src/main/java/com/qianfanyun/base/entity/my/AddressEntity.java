/*
 * Declares an empty Serializable type that has no fields or methods.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class AddressEntity implements Serializable {
}
