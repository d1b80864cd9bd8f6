package com.prisarel.yunxiangkongjian;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.getui.reactnativegetui.GetuiModule;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "shushijia";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen is shown before super.onCreate so it covers the start of the React
        // content.
        SplashScreen.show(this);  // 这里展示新建的启动屏
        super.onCreate(savedInstanceState);
        // Push is set up only after the activity is created.
        GetuiModule.initPush(MainActivity.this);
    }
}
