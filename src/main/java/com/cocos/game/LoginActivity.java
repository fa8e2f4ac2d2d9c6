/*
 * Starts the platform account login as soon as it is constructed and passes on only a successful
 * result. The callback branches on the result code: 0 hands off to the shared SdkController, which
 * then sets up ads, while every other code is only logged.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class LoginActivity {
    private static final String TAG = "JS Login";
    private Activity activity;
    MiAccountInfo mMiAccountInfo;
    /**
     * The context must be an Activity; login begins inside the constructor, so creating the object
     * is enough to trigger it.
     */
    public LoginActivity(Context context)
    {
        this.activity = (Activity)context;
        Login();
    }

    private void Login() {
        // The catch covers exceptions thrown while starting the login call, logging them instead
        // of letting them reach the caller.
        try{
            MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo info) {
                    mMiAccountInfo = info;
                    switch (code) {
                        //登录成功 info继续使用 uid session nickname
                        case 0:
                            info.getUid();
                            info.getSessionId();
                            Log.e(TAG,"登录成功\nuid:" + info.getUid()+"\n" +
                                    "sessionId:" + info.getSessionId()+"\n" +
                                    "nikeName:" + info.getNikename());
                            // Relies on SdkController.controller being set, which
                            // SdkController.init does before it creates this object.
                            SdkController.controller.LoginSuccess();
                            break;
                        //登陆失败
                        case -102:
                            Log.e(TAG,info.toString()+"登陆失败"+code);
                            break;
                        //取消登录
                        case -12:
                            Log.e(TAG,info.toString()+"取消登录"+code);
                            break;
                        //登录操作正在进行中
                        case -18006:
                            Log.e(TAG,info.toString()+"登录操作正在进行中"+code);
                            break;
                        default:
                            Log.e(TAG,info.toString()+"登录失败"+code);
                            break;
                    }
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"登录失败打印信息"+e.getMessage());
        }
    }
}
