package com.pelmevex.app164890.service;

/**
 * The floating live window: whether it is playing a room, so that no second room opens over it.
 */
public class FloatViewService {
    public static boolean isFloatPlaying;
}
