// Stand-in for the Getui push module: its push server can't be reached here (see README).
package com.getui.reactnativegetui;

import android.content.Context;

public class GetuiModule {
    public static Context mContext;

    public static void initPush(Context context) {
        mContext = context;
    }
}
