package com.pelmevex.app164890.util;

/**
 * Constants the screens pass each other (where a fragment is shown from).
 */
public class StaticUtil {

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            /** Shown as a tab of the main screen. */
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        public static class TYPE {
            /** Shown as a tab of the main screen. */
            public static final int HOME_TAB = 1;
        }
    }
}
