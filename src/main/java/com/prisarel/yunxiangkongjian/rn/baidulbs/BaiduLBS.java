/*
 * Offers JavaScript, as module "MyLBS", a single Baidu location request per startLocation call
 * that settles a promise. The listener resolves with "province,city,district" for GPS, offline or
 * network fixes. Otherwise it rejects with a code string and a message chosen by locType. The
 * promise lives in a field that the listener reads, so a new call replaces the promise that later
 * results settle.
 */
package com.prisarel.yunxiangkongjian.rn.baidulbs;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class BaiduLBS extends ReactContextBaseJavaModule {
    public LocationClient locationClient = null;
    public BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int locType = location.getLocType();
            // Example: a fix with province "A", city "B" and district "C" resolves to "A,B,C"; a
            // missing part appears as "null" through string concatenation.
            if(locType== BDLocation.TypeGpsLocation||locType==BDLocation.TypeOffLineLocation||locType==BDLocation.TypeNetWorkLocation){
                promise.resolve(location.getProvince() + "," + location.getCity() + "," + location.getDistrict());
            }else{
                String str="";
                String code="";
                if (locType == BDLocation.TypeServerError) {
                    str="百度服务端网络定位失败, 请反馈IMEI号和大体定位时间到loc-bugs@baidu.com";
                    code="167";
                } else if (locType == BDLocation.TypeNetWorkException) {
                    str="网络不通导致定位失败, 请检查网络是否通畅";
                    code="63";
                } else if (locType == BDLocation.TypeCriteriaException) {
                    str="无法获取有效定位依据导致定位失败, 一般是由于手机的原因, 处于飞行模式下一般会造成这种结果，可以试着重启手机";
                    code="62";
                }else{
                    str="百度服务器网络定位失败";
                    code="0";
                }
                promise.reject(code,str);
            }
        }
    };
    private Promise promise;
    public BaiduLBS(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MyLBS";
    }

    @ReactMethod
    public void startLocation(final Promise cb) {
        // Stored before the client starts so the listener can settle this call's promise.
        promise=cb;
        // Each call creates and registers a new client with the same listener.
        locationClient = new LocationClient(this.getReactApplicationContext());
        locationClient.registerLocationListener(bdLocationListener);    //注册监听函数
        LocationClientOption option = setOptions();
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Requests one high-accuracy fix in bd09ll coordinates, with address data, so the listener has
     * the province, city and district it reports.
     */
    public LocationClientOption setOptions() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);       //可选，设置定位模式为高精度
        option.setCoorType("bd09ll");               //可选，设置返回经纬度坐标类型
        option.setScanSpan(0);                      //可选，设置发起定位请求的间隔，单位ms，0:单次定位
        option.setIsNeedAddress(true);              //可选，设置是否需要地址信息
        option.setOpenGps(true);                    //可选，设置是否使用gps
        option.setLocationNotify(true);             //可选，设置是否当GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);     //可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);      //可选，设置是否需要POI结果
        option.setIgnoreKillProcess(false);         //可选，设置stop时是否忽略杀死定位进程
        option.SetIgnoreCacheException(false);      //可选，设置是否忽略缓存异常
        option.setEnableSimulateGps(false);         //可选，设置是否允许gps仿真结果
        return option;
    }
}
