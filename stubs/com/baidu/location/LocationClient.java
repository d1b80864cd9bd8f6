// Stand-in for the Baidu location SDK, which needs Baidu's servers (see README).
// It locates once on the device's own services: the last GPS fix (when the option opens GPS) or else the
// network fix from LocationManager, and the address from Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    /**
     * Reports to every registered listener once, on the calling thread, before start returns; the
     * Baidu SDK's start returns at once and delivers fixes later, repeating at the scan span.
     */
    public void start() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        BDLocation result = new BDLocation();
        Location fix = mOption.openGps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        result.setLocType(BDLocation.TypeGpsLocation);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            result.setLocType(BDLocation.TypeNetWorkLocation);
        }
        if (fix == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
        } else {
            result.setLatitude(fix.getLatitude());
            result.setLongitude(fix.getLongitude());
            if (mOption.isNeedAddress) {
                try {
                    List<Address> addresses = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        result.province = addresses.get(0).getAdminArea();
                        result.city = addresses.get(0).getLocality();
                        result.district = addresses.get(0).getSubLocality();
                    }
                } catch (IOException e) {
                    result.setLocType(BDLocation.TypeNetWorkException);
                }
            }
        }
        for (BDLocationListener listener : mListeners) {
            listener.onReceiveLocation(result);
        }
    }
}
