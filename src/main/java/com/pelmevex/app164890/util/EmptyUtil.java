/*
 * Declares an empty final class that has no members or behavior.
 */
package com.pelmevex.app164890.util;

public final class EmptyUtil {
}
