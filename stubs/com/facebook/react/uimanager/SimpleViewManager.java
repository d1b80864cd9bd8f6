// Stand-in for React Native, whose JavaScript engine and JNI bridge load only on Android (see README).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
