// Stand-in for com.tencent.bugly.Bugly (crash reporting and upgrade SDK, not served here): sends
// nothing anywhere; init only keeps the application context for Beta's messages.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    /** The application context given to init, or null before init. */
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
