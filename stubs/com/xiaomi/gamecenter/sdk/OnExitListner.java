// Stand-in, Xiaomi game-centre SDK: exit callback.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
