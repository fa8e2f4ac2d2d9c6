/*
 * Each callback calls super first, so the engine's activity is set up or torn down before
 * SdkController sees the event. onCreate builds the controller only after super.onCreate, and
 * every later callback reaches it through the static SdkController.controller, which must
 * therefore be set before onStart runs. Back presses are the one exception to calling super.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;

/**
 * The game's Activity. It starts the SdkController and hands each lifecycle call on to it.
 */
public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not stored here; later calls reach a controller only through
        // SdkController.controller.
        new SdkController().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkController.controller.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkController.controller.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkController.controller.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkController.controller.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkController.controller.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkController.controller.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkController.controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkController.controller.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SdkController.controller.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkController.controller.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes only if the controller calls
        // SuperOnBackPressed.
        SdkController.controller.onBackPressed();
    }

    /**
     * Public path to the default back handling, which onBackPressed here bypasses.
     */
    public void SuperOnBackPressed() {
        super.onBackPressed();
    }
}
