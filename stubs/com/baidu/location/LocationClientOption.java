// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not served here): the
// request settings. The stand-in client has no device to tune, so it keeps none of them.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /**
         * This is the only mode here, while the SDK also has Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** Coordinate system of the results, e.g. "bd09ll". */
    public void setCoorType(String coorType) {
    }

    /** Interval between fixes in ms; 0 asks for one fix. */
    public void setScanSpan(int scanSpan) {
    }

    // Further on/off settings of the device service (address, GPS, descriptions, ...).
    public void setIsNeedAddress(boolean on) {
    }

    public void setOpenGps(boolean on) {
    }

    public void setLocationNotify(boolean on) {
    }

    public void setIsNeedLocationDescribe(boolean on) {
    }

    public void setIsNeedLocationPoiList(boolean on) {
    }

    public void SetIgnoreCacheException(boolean on) {
    }

    public void setIgnoreKillProcess(boolean on) {
    }

    public void setEnableSimulateGps(boolean on) {
    }
}
