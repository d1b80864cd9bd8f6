// Stand-in for React Native, whose JavaScript engine and JNI bridge load only on Android (see README).
// It creates the packages' native modules and view managers once and finds them by name.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final ReactApplicationContext mContext;
    private final Map<String, NativeModule> mModules = new HashMap<>();
    private final Map<String, ViewManager> mViewManagers = new HashMap<>();

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        mContext = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(mContext)) {
                mModules.put(module.getName(), module);
            }
            for (ViewManager viewManager : reactPackage.createViewManagers(mContext)) {
                mViewManagers.put(viewManager.getName(), viewManager);
            }
        }
    }

    public NativeModule getNativeModule(String name) {
        return mModules.get(name);
    }

    public ViewManager getViewManager(String name) {
        return mViewManagers.get(name);
    }

    public void onHostResume(Activity activity) {
        mContext.setCurrentActivity(activity);
    }
}
