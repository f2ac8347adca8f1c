package com.qianfan.qfim.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds who a group text mentions. */
public class AtMessageHelper {

    /** The names after each "@" (up to the next space), in order. */
    public static List<String> parseAt(String content) {
        List<String> names = new ArrayList<>();
        Matcher matcher = Pattern.compile("@(\\S+)").matcher(content);
        while (matcher.find()) {
            names.add(matcher.group(1));
        }
        return names;
    }
}
