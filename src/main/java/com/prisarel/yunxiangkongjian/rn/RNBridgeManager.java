/*
 * Exposes native helpers to React Native under the name "BridgeManager": the app's version name, a
 * high-priority notification, cancelling notifications, and whether the GPS provider is on.
 * Results go back through JavaScript callbacks, with null reported when a lookup fails.
 * SendNotification stores the NotificationManagerCompat that cancleNotification uses, so
 * cancelling before any send does nothing.
 */
package com.prisarel.yunxiangkongjian.rn;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.prisarel.yunxiangkongjian.MainActivity;
import com.prisarel.yunxiangkongjian.R;

public class RNBridgeManager extends ReactContextBaseJavaModule {
    public ReactApplicationContext mContext;
    private NotificationManagerCompat manager;

    public RNBridgeManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches these methods as NativeModules.BridgeManager.
        return "BridgeManager";
    }

    /**
     * 获取app版本号
     */
    @ReactMethod
    public void getAppVersion(final Callback cb) {

        try {
            PackageInfo pinfo = this.getPackageInfo();
            // getPackageInfo swallows lookup errors and returns null, so JavaScript gets null
            // instead of an exception.
            if (pinfo != null) {
                cb.invoke(pinfo.versionName);
            } else {
                cb.invoke((String) null);
            }
        }catch (IllegalViewOperationException ex){
            cb.invoke((String) null);
        }
    }

    /**
     * 顶部发送通知
     */
    @ReactMethod
    public void SendNotification(String Title,String Content) {
        // Recreated on every send and kept in the field so cancleNotification has a manager to
        // use.
        manager = NotificationManagerCompat.from(mContext);
        // Channels exist only from API 26 on; repeating the call with the same id on later sends
        // keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("shushijia_my zchannel111",
                    "分享消息", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        // Tapping the notification reopens the current activity's class, or MainActivity when
        // there is none.
        Activity activity = mContext.getCurrentActivity();
        Intent intent = new Intent(mContext.getApplicationContext(), activity != null ? activity.getClass() : MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext.getApplicationContext(),
                0,intent,0);
        // The channel id must match the one created above, or on API 26+ the notification is not
        // shown.
        Notification notification = new NotificationCompat.Builder(mContext, "shushijia_my zchannel111").setContentTitle(Title).setContentText(Content)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo))
                .setDefaults(Notification.DEFAULT_ALL).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)     //当点击后自动删除
                .build();
        // The fixed id 1 means each new notification replaces the previous one instead of
        // stacking.
        manager.notify(1, notification);
    }
    /**
     * 关闭通知
     */
    @ReactMethod
    public void cancleNotification(){
        try{
            // cancelAll removes every notification this app has posted, not only the one from
            // SendNotification.
            if(manager!=null){
                manager.cancelAll();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取GPS状态
     */
    @ReactMethod
    public void gps(Callback callBack)
    {
        ReactApplicationContext appContext=getReactApplicationContext();
        try {
            LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
           // The callback receives a boolean, or null if the lookup throws
           // IllegalViewOperationException.
           callBack.invoke(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

        }catch (IllegalViewOperationException ex){
            callBack.invoke((String) null);
        }
    }

    /**
     * 获取当前APP的包信息,失败时返回null.
     */
    private PackageInfo getPackageInfo() {
        PackageManager pm = this.getReactApplicationContext().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(this.getReactApplicationContext().getPackageName(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            return pi;
        }
    }
}
