package com.pelmevex.app164890.js;

import android.content.Context;

/**
 * Scripts the app injects into its web pages once they have loaded.
 */
public class AndroidJsUtil {

    /**
     * Loads the vConsole debug panel (debug builds only).
     */
    public static String getVConsoleJs() {
        return "(function(){var s=document.createElement('script');"
                + "s.src='https://unpkg.com/vconsole/dist/vconsole.min.js';"
                + "s.onload=function(){new VConsole();};"
                + "document.head.appendChild(s);})();";
    }

    /**
     * Lets the app pause every video in the page through QFVideo.pauseAll().
     */
    public static String getAndroidVideoJs(Context context) {
        return "window.QFVideo={pauseAll:function(){var v=document.getElementsByTagName('video');"
                + "for(var i=0;i<v.length;i++){v[i].pause();}}};";
    }

    /**
     * Makes the post bridge available to page scripts as QFWap.
     */
    public static String getAndroidWapJs(Context context) {
        return "if(typeof(QFNewPost)!='undefined'){window.QFWap=QFNewPost;}";
    }

    /**
     * Defines QF(method, args...), which calls the app's QFNew bridge; pages test for it with
     * typeof QF == 'function'.
     */
    public static String getAndroidJs(Context context) {
        return "window.QF=function(method){var args=Array.prototype.slice.call(arguments,1);"
                + "if(typeof(QFNew)!='undefined'&&QFNew[method]){return QFNew[method].apply(QFNew,args);}};";
    }
}
