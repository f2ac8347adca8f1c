/*
 * Each lookup reads the static provider and forwards to it, or returns a fallback when none is
 * set: an empty list or map, an empty path, or null for a single emoji.
 */
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The base library's access to the app's emoji set. The app registers a Provider at startup;
 * before that the lookups answer empty.
 */
public final class EmojiManager {

    /**
     * Setting this back to null brings back the fallback answers.
     */
    private static Provider provider;

    private EmojiManager() {
    }

    public static void setProvider(Provider provider) {
        EmojiManager.provider = provider;
    }

    public static List<Emojicon> getEmojisByType(int type) {
        return provider == null ? Collections.<Emojicon>emptyList() : provider.getEmojisByType(type);
    }

    public static String getSmilePath(String phrase) {
        return provider == null ? "" : provider.getSmilePath(phrase);
    }

    public static Emojicon getEmojiByName(String name) {
        // Callers must handle null here, both before a provider is set and whenever the provider
        // itself finds no emoji.
        return provider == null ? null : provider.getEmojiByName(name);
    }

    public static Map<String, Integer> getEmojiMap() {
        return provider == null ? Collections.<String, Integer>emptyMap() : provider.getEmojiMap();
    }

    public interface Provider {
        List<Emojicon> getEmojisByType(int type);

        String getSmilePath(String phrase);

        Emojicon getEmojiByName(String name);

        Map<String, Integer> getEmojiMap();
    }
}
