// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not served here): the
// request settings. The stand-in client has no device to tune, so it keeps none of them.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** Coordinate system of the results, e.g. "bd09ll". */
    public void a(String coorType) {
    }

    /** Interval between fixes in ms; 0 asks for one fix. */
    public void a(int scanSpan) {
    }

    // Further on/off settings of the device service (address, GPS, descriptions, ...).
    public void a(boolean on) {
    }

    public void b(boolean on) {
    }

    public void c(boolean on) {
    }

    public void d(boolean on) {
    }

    public void e(boolean on) {
    }

    public void f(boolean on) {
    }

    public void g(boolean on) {
    }

    public void h(boolean on) {
    }
}
