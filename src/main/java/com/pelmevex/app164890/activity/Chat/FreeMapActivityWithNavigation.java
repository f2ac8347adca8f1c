/* SHELL: generated from its imports; members to be written from the callers. */
package com.pelmevex.app164890.activity.Chat;

public class FreeMapActivityWithNavigation {
}
