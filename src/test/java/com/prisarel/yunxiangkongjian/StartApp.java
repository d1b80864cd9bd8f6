/*
 * Runs the native side once under Robolectric and prints each result instead of asserting, for
 * reading by hand; AppJobsTest asserts the same steps. The order matters: the activity is set up
 * first because every module comes from its application's host, the main looper is idled after
 * hide before the splash state is read, the notification is sent before it is read and cancelled,
 * and the GPS fix and geocoder answer are set before startLocation.
 */
package com.prisarel.yunxiangkongjian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.uimanager.ThemedReactContext;
import com.getui.reactnativegetui.GetuiModule;
import com.prisarel.yunxiangkongjian.rn.RNBridgeManager;
import com.prisarel.yunxiangkongjian.rn.baidulbs.BaiduLBS;
import com.prisarel.yunxiangkongjian.rn.view.AndroidText;
import com.prisarel.yunxiangkongjian.rn.view.MyText;

import org.devio.rn.splashscreen.SplashScreenModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Starts the app as Android does, then plays the JavaScript bundle's part once and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class StartApp {

    @Test
    public void start() {
        // setup() runs create, start and resume, so the root view, push setup and splash all exist
        // by the next line.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("splash showing: " + ShadowDialog.getLatestDialog().isShowing());
        System.out.println("root for: " + content.getChildAt(0).getTag());
        // Prints the context that initPush stored, which AppJobsTest expects to be this activity.
        System.out.println("push set up with: " + GetuiModule.mContext);

        ReactInstanceManager host = ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        ((SplashScreenModule) host.getNativeModule("SplashScreen")).hide();
        // Runs work queued on the main looper so that the hide has taken effect before the dialog
        // state is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("splash showing after SplashScreen.hide(): " + ShadowDialog.getLatestDialog().isShowing());

        RNBridgeManager bridge = (RNBridgeManager) host.getNativeModule("BridgeManager");
        // Each callback prints whatever the bridge passes as its first argument.
        bridge.getAppVersion(args -> System.out.println("BridgeManager.getAppVersion: " + args[0]));
        bridge.gps(args -> System.out.println("BridgeManager.gps: " + args[0]));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        bridge.SendNotification("云享空间", "你好");
        // AppJobsTest shows SendNotification posts under id 1; if it used another id, sent would
        // be null and the next line would throw.
        Notification sent = shadowOf(notifications).getNotification(1);
        System.out.println("BridgeManager.SendNotification: id 1 on " + sent.getChannelId() + ": "
                + sent.extras.get(Notification.EXTRA_TITLE) + " / " + sent.extras.get(Notification.EXTRA_TEXT));
        bridge.cancleNotification();
        // The count printed is expected to be 0 after the cancel.
        System.out.println("BridgeManager.cancleNotification: " + shadowOf(notifications).size() + " left");

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Every Geocoder call now answers with this one address, whatever the coordinates.
        GeocoderShadow.addresses = Collections.singletonList(GeocoderShadow.address("上海市", "上海市", "黄浦区"));
        ((BaiduLBS) host.getNativeModule("MyLBS")).startLocation(new Promise() {
            @Override
            public void resolve(Object value) {
                // Expected to print the province, city and district joined by commas.
                System.out.println("MyLBS.startLocation resolved: " + value);
            }

            @Override
            public void reject(String code, String message) {
                System.out.println("MyLBS.startLocation rejected: " + code + " " + message);
            }
        });

        AndroidText androidText = (AndroidText) host.getViewManager("AndroidText");
        MyText text = (MyText) androidText.createView(new ThemedReactContext(activity));
        // At one pixel a character, width 12 splits the 22-character first line into 12 and 10
        // characters, and short line fits whole.
        text.layout(0, 0, 12, 100);
        androidText.setTextSize(text, 14);
        androidText.setText(text, "云享空间把一段很长的文字按视图的宽度分成几行\nshort line");
        // Robolectric measures text at one pixel a character.
        System.out.println("AndroidText at width 12:\n" + text.getText());
    }
}
