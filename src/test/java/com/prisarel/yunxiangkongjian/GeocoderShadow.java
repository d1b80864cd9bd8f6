/*
 * Replaces Geocoder.getFromLocation for tests that name this class in @Config. Every call is
 * answered from two static fields, whatever the coordinates or limit: failure is thrown if set,
 * otherwise addresses is returned. The values outlive each test, so tests reset them first.
 */
package com.prisarel.yunxiangkongjian;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The device's geocoder for tests: Robolectric's own keeps its answers per Geocoder, and LocationClient makes its own. */
@Implements(Geocoder.class)
public class GeocoderShadow {
    static List<Address> addresses = Collections.emptyList();
    static IOException failure;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (failure != null) {
            throw failure;
        }
        return addresses;
    }

    /**
     * Fills only admin area, locality and sub-locality, which become province, city and district.
     */
    static Address address(String province, String city, String district) {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        return address;
    }
}
