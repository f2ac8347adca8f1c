package com.pelmevex.app164890.wedgit;

/**
 * 占位类
 */
public final class PlaceholderP {
}
