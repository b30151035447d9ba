// Stand-in for com.baidu.location.BDAbstractLocationListener (Baidu location SDK, not served
// here): receives the results of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Diagnostic about a failed fix; this stand-in sends none. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
