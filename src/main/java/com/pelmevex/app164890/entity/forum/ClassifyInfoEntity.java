/*
 * An empty Serializable type with no fields or methods, so it carries no data of its own.
 */
package com.pelmevex.app164890.entity.forum;

import java.io.Serializable;

public class ClassifyInfoEntity implements Serializable {
}
