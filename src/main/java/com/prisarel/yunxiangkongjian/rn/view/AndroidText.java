/*
 * Exposes MyText to JavaScript as the native view "AndroidText", with "text" and "textSize" props.
 * Text passes through MyText's wrapping before display.
 */
package com.prisarel.yunxiangkongjian.rn.view;

import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class AndroidText extends SimpleViewManager<TextView> {
    /**
     * Static, so each new manager overwrites the context seen by all instances.
     */
    public static ReactApplicationContext reactContext;

    public AndroidText(ReactApplicationContext context){
        reactContext = context;
    }
    @Override
    protected MyText createViewInstance(ThemedReactContext reactContext) {
       return new MyText(reactContext);
    }

    @Override
    public String getName() {
        return "AndroidText";
    }

    @ReactProp(name = "text")
    public void setText(MyText view, String text) {
        // The text is wrapped using the view's current width, minus padding. A cleared prop clears it.
        view.setText(view.autoSplitText(view,text == null ? "" : text));
    }

    @ReactProp(name = "textSize")
    public void setTextSize(MyText view, float size) {
        // TextView.setTextSize(float) reads the value in sp.
        view.setTextSize(size);
    }
}
