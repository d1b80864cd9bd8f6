// Stand-in for the Baidu location SDK, which needs Baidu's servers (see README).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
