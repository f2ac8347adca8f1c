package com.pelmevex.app164890.entity.pai;

/** The answer to a friend-chooser choice. */
public class PaiFriendChooseEntity {
    public static class PaiFriendChooseData {
    }
}
