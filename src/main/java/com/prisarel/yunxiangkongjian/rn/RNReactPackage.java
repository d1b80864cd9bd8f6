/*
 * Groups the app's own native modules for React Native. Each createNativeModules call builds a new
 * RNBridgeManager and BaiduLBS around the context it is given. View managers such as AndroidText
 * come from the other packages registered in MainApplication.
 */
package com.prisarel.yunxiangkongjian.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.prisarel.yunxiangkongjian.rn.baidulbs.BaiduLBS;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The tests fetch these modules as BridgeManager and MyLBS, so their getName values must
        // keep those names.
        return Arrays.<NativeModule>asList(
                new RNBridgeManager(reactContext),
                new BaiduLBS(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // This package adds no view managers. It only registers BridgeManager and MyLBS.
        return Collections.emptyList();
    }

}
