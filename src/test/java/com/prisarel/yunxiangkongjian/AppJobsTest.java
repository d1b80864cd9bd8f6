/*
 * Calls the app's native side under Robolectric the way JavaScript would, and asserts what each
 * call leaves behind: notifications in the shadow NotificationManager, arguments given to
 * callbacks, and values or codes recorded by the promise. Each test builds its own MainActivity in
 * start(), which also resets the static GeocoderShadow answers first. Modules and the AndroidText
 * manager are looked up by name from the instance manager that the application's host built, so
 * the names used here must match the modules' getName values.
 */
package com.prisarel.yunxiangkongjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The jobs as JavaScript reaches them: through the modules and view manager that MainApplication's host created. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class AppJobsTest {
    /**
     * Callbacks and the promise both append here in call order, so comparing whole lists also
     * catches extra or missing calls.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Stands in for a JavaScript promise: resolve records the value, and reject records the code
     * and message joined by a space, which is how otherFailuresRejectWithTheirOwnCodes and the
     * code-62 test read the code back.
     */
    private final Promise promise = new Promise() {
        @Override
        public void resolve(Object value) {
            results.add(value);
        }

        @Override
        public void reject(String code, String message) {
            results.add(code + " " + message);
        }
    };
    private MainActivity activity;
    private ReactInstanceManager host;
    private RNBridgeManager bridge;
    private NotificationManager notifications;
    private LocationManager locations;

    @Before
    public void start() {
        // These two fields are static, so they must be cleared before each test; otherwise a
        // failure set by one test would make geocoding throw in a later one.
        GeocoderShadow.addresses = Collections.emptyList();
        GeocoderShadow.failure = null;
        // setup() takes the activity through create, start and resume before any test looks at its
        // views, modules or services.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        // If no module is registered as BridgeManager this is null, and each test that uses bridge
        // fails with a NullPointerException.
        bridge = (RNBridgeManager) host.getNativeModule("BridgeManager");
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void startShowsSplashAndRootSetsUpPushAndHostsEveryPackage() {
        // The splash is taken as the most recently shown dialog, so no other dialog may appear
        // before this line.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // The first child of the content view is the root view, and its tag is expected to be the
        // main component name.
        assertEquals("shushijia", ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag());
        // GetuiModule keeps the context passed to initPush in a static field, so this checks that
        // push setup received this activity.
        assertSame(activity, GetuiModule.mContext);
        // Each name must give back a module whose getName returns the same name.
        for (String name : Arrays.asList("BridgeManager", "MyLBS", "SplashScreen")) {
            assertEquals(name, host.getNativeModule(name).getName());
        }
        assertEquals("AndroidText", host.getViewManager("AndroidText").getName());

        ((SplashScreenModule) host.getNativeModule("SplashScreen")).hide();
        // Runs any work that hide queued on the main looper before the dialog is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isShowing());
    }

    @Test
    public void getAppVersionGivesTheVersionName() {
        // The version name is expected as the callback's first argument.
        bridge.getAppVersion(args -> results.add(args[0]));
        assertEquals(Arrays.asList("1.6.0"), results);
    }

    @Test
    public void sendNotificationPostsIdOneAndASecondReplacesIt() {
        // Both sends are expected to use notification id 1, so the second replaces the first and
        // only its title and text remain.
        bridge.SendNotification("first", "one");
        bridge.SendNotification("second", "two");

        assertEquals(1, shadowOf(notifications).size());
        Notification sent = shadowOf(notifications).getNotification(1);
        assertEquals("second", sent.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("two", sent.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("shushijia_my zchannel111", sent.getChannelId());
        assertEquals(R.mipmap.logo, sent.getSmallIcon().getResId());
        // The mask tests just the auto-cancel bit, so other flags may also be set.
        assertEquals(Notification.FLAG_AUTO_CANCEL, sent.flags & Notification.FLAG_AUTO_CANCEL);
        // Tapping is expected to open MainActivity; the class name is read from the Intent saved
        // inside the PendingIntent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(sent.contentIntent).getSavedIntent().getComponent().getClassName());

        // With no activity in front, the notification opens MainActivity.
        bridge.mContext.setCurrentActivity(null);
        bridge.SendNotification("third", "three");
        // Still id 1, so this third send replaced the earlier notification.
        assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(notifications).getNotification(1).contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void cancleNotificationDoesNothingBeforeASendAndClearsAfterIt() {
        // A notification posted directly under id 2 survives a cancel made before any send; after
        // a send and a cancel the count is 0, so that later cancel also removes the id-2
        // notification.
        notifications.notify(2, new Notification());
        bridge.cancleNotification();
        assertEquals(1, shadowOf(notifications).size());

        bridge.SendNotification("title", "content");
        bridge.cancleNotification();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void gpsTellsWhetherTheGpsProviderIsOn() {
        // The callback gets the provider state the shadow was set to, so the two calls give true
        // and then false.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bridge.gps(args -> results.add(args[0]));
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        bridge.gps(args -> results.add(args[0]));
        assertEquals(Arrays.asList(true, false), results);
    }

    @Test
    public void startLocationResolvesTheAddressOfAGpsFix() {
        // The address set next is what every Geocoder returns through GeocoderShadow, whatever the
        // fix's coordinates.
        giveGpsFix();
        GeocoderShadow.addresses = Collections.singletonList(GeocoderShadow.address("广东省", "深圳市", "南山区"));
        ((BaiduLBS) host.getNativeModule("MyLBS")).startLocation(promise);
        // Province, city and district are expected joined by commas, in that order.
        assertEquals(Arrays.asList("广东省,深圳市,南山区"), results);
    }

    @Test
    public void startLocationWithoutAnyFixRejectsWith62() {
        ((BaiduLBS) host.getNativeModule("MyLBS")).startLocation(promise);
        assertEquals(1, results.size());
        // Only the start is compared, so the message may carry more text after it.
        assertTrue(results.get(0).toString().startsWith("62 无法获取有效定位依据导致定位失败"));
    }

    @Test
    public void otherFailuresRejectWithTheirOwnCodes() {
        giveGpsFix();
        GeocoderShadow.failure = new IOException("no network");
        BaiduLBS lbs = (BaiduLBS) host.getNativeModule("MyLBS");
        lbs.startLocation(promise);
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeServerError);
        // Feeding the module's listener directly reaches location types that start() never
        // reports; these results land in the same list, so the module keeps using the promise it
        // was given.
        lbs.bdLocationListener.onReceiveLocation(location);
        // 68 is not one of BDLocation's constants; the test expects the third result to begin with
        // 0.
        location.setLocType(68);
        lbs.bdLocationListener.onReceiveLocation(location);

        List<String> codes = new ArrayList<>();
        for (Object result : results) {
            // Only the first space-separated token, the code, is compared.
            codes.add(result.toString().split(" ")[0]);
        }
        assertEquals(Arrays.asList("63", "167", "0"), codes);
    }

    @Test
    public void androidTextWrapsTheTextPropToTheWidthAndSetsTheSize() {
        AndroidText manager = (AndroidText) host.getViewManager("AndroidText");
        // createView calls the manager's createViewInstance, which is expected to return a MyText.
        MyText view = (MyText) manager.createView(new ThemedReactContext(activity));
        // Before layout the width is 0, so each character stands alone on its line.
        manager.setText(view, "abc");
        assertEquals("a\nb\nc", view.getText().toString());
        manager.setText(view, null);
        // A null text is expected to clear the view rather than throw.
        assertEquals("", view.getText().toString());
        // Robolectric measures text at one pixel a character.
        view.layout(0, 0, 4, 10);

        manager.setText(view, "abcdefghij\r\nabc\n");
        // At width 4, abcdefghij splits into abcd, efgh and ij; the \r\n becomes \n and the
        // trailing newline is kept.
        assertEquals("abcd\nefgh\nij\nabc\n", view.getText().toString());
        manager.setText(view, "abcdefghij\nabc");
        // Without a trailing newline in the input, none is added.
        assertEquals("abcd\nefgh\nij\nabc", view.getText().toString());
        // A measure pass at a new exact width wraps the current text again.
        view.layout(0, 0, 2, 10);
        view.measure(MeasureSpec.makeMeasureSpec(2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY));
        // At width 2 the current text rewraps into pairs: abcdefghij into ab, cd, ef, gh, ij, and
        // abc into ab, c.
        assertEquals("ab\ncd\nef\ngh\nij\nab\nc", view.getText().toString());

        manager.setTextSize(view, 20);
        // The value passed is expected back unchanged as the view's text size.
        assertEquals(20f, view.getTextSize(), 0f);
    }

    /**
     * Stores a last known GPS fix in the shadow LocationManager; only the fact that a fix exists
     * matters, because GeocoderShadow answers the same whatever the coordinates.
     */
    private void giveGpsFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        shadowOf(locations).simulateLocation(fix);
    }
}
