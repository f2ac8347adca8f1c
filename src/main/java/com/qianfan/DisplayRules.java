package com.qianfan;

import android.content.Context;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in emoji set: each emoji is written in text as its name, e.g. "[微笑]", and drawn
 * with the drawable "emoji_N" (N counting from 1 in the order below). All built-in emoji are of
 * type 1. An emoji whose drawable is missing has icon 0.
 */
public class DisplayRules {

    public static final int TYPE_DEFAULT = 1;

    private static final String[] NAMES = {
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]", "[睡]", "[大哭]",
            "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[吐]",
            "[偷笑]", "[愉快]", "[白眼]", "[傲慢]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[悠闲]", "[奋斗]",
            "[咒骂]", "[疑问]", "[嘘]", "[晕]", "[衰]", "[再见]", "[擦汗]", "[抠鼻]", "[鼓掌]", "[坏笑]",
            "[赞]", "[握手]", "[胜利]", "[抱拳]", "[爱心]", "[心碎]", "[玫瑰]", "[凋谢]", "[太阳]", "[月亮]"
    };

    private static Map<String, Emojicon> emojis;

    private static synchronized Map<String, Emojicon> all() {
        if (emojis == null) {
            emojis = new LinkedHashMap<>();
            Context context = AppContextHolder.getContext();
            for (int i = 0; i < NAMES.length; i++) {
                int icon = context == null ? 0
                        : context.getResources().getIdentifier("emoji_" + (i + 1), "drawable", context.getPackageName());
                emojis.put(NAMES[i], new Emojicon(icon, NAMES[i], TYPE_DEFAULT));
            }
        }
        return emojis;
    }

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> result = new ArrayList<>();
        for (Emojicon emojicon : all().values()) {
            if (emojicon.getType() == type) {
                result.add(emojicon);
            }
        }
        return result;
    }

    /**
     * The emoji written as name; an unknown name gives an emoji with that name and icon 0.
     */
    public static Emojicon getEmojiFromName(String name) {
        Emojicon emojicon = all().get(name);
        return emojicon != null ? emojicon : new Emojicon(0, name, TYPE_DEFAULT);
    }

    /**
     * Every emoji name with its drawable id.
     */
    public static Map<String, Integer> getMapAll() {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (Emojicon emojicon : all().values()) {
            map.put(emojicon.getEmoji(), emojicon.getIcon());
        }
        return map;
    }
}
