// Stand-in, Cocos engine: JS bridge: no script engine here, so it logs each script it is handed.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
