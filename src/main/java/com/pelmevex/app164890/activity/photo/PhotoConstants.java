/*
 * Empty final class in the photo package; it declares no members.
 */
package com.pelmevex.app164890.activity.photo;

public final class PhotoConstants {
}
