// Stand-in, Xiaomi game-centre SDK: login and exit answer at once on the caller's thread.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    /** 0 is logged in; another code tries a failed login. 10001 is the player confirming the exit. */
    public static int loginCode = 0;
    public static int exitCode = 10001;
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, new MiAccountInfo("10000001", "stand-in-session", "Player"));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
