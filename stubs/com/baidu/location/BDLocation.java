// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not served here): one location
// result, its coordinates and its result type.
package com.baidu.location;

public class BDLocation {

    /** No usable basis for a fix: the result holds no coordinates. */
    public static final int TypeCriteriaException = 62;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private int locType;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * There is no getLocType here, unlike the SDK.
     */
    public void setLocType(int locType) {
        this.locType = locType;
    }
}
