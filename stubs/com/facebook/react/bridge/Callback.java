// Stand-in for React Native, whose JavaScript engine and JNI bridge load only on Android (see README).
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
