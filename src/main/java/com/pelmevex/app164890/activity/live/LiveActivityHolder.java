/*
 * Empty final class with no fields, methods or state.
 */
package com.pelmevex.app164890.activity.live;

public final class LiveActivityHolder {
}
