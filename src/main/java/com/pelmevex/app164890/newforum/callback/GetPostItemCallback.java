/*
 * Declares an interface with no methods, usable only as a type.
 */
package com.pelmevex.app164890.newforum.callback;

public interface GetPostItemCallback {
}
