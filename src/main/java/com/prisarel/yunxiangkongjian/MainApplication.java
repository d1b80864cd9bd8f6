/*
 * Supplies the React Native host that MainActivity and the tests reach through ReactApplication.
 * The host is built with this application and gets its packages from getPackages, whose modules
 * and view managers become reachable by their names.
 */
package com.prisarel.yunxiangkongjian;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.prisarel.yunxiangkongjian.rn.RNReactPackage;
import com.prisarel.yunxiangkongjian.rn.view.AnViewReactPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // The tests look up BridgeManager, MyLBS, SplashScreen and AndroidText by name, so
            // these three packages must together provide all four.
            return Arrays.<ReactPackage>asList(
                    new SplashScreenReactPackage(),
                    new RNReactPackage(),
                    new AnViewReactPackage()
            );
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
