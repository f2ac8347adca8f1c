/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.pelmevex.app164890.entity.chat;

public class ClassifyNoticeEntity {
}
