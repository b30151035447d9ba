// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, a device service, not served
// here): there is no device, so start reports the location a test has given with
// setTestLocation, or else a result of type TypeCriteriaException (no fix, no coordinates). The
// result reaches the registered listeners on the main thread, once per start.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = testLocation;
            if (location == null) {
                location = new BDLocation();
                location.setLocType(BDLocation.TypeCriteriaException);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    /** For tests: the location every later start reports; null for no fix. */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored here, so every start gives one result whatever the scan span. The
     * SDK's client uses the option.
     */
    public void setLocOption(LocationClientOption option) {
    }

    /** Registers a listener for results. */
    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Unregisters a listener. */
    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating: one result is reported. */
    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    /** Stops locating: a result not yet reported is dropped. */
    public void stop() {
        handler.removeCallbacks(report);
    }
}
