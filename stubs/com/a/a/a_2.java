// Stand-in for com.a.a.a_2, a development-time library that App.initLibrary starts (not served
// here): it never reports a separate analysis process and installs nothing.
package com.a.a;

import android.app.Application;
import android.content.Context;

public class a_2 {

    /** Whether this process belongs to the library itself; never, here. */
    public static boolean a(Context context) {
        return false;
    }

    /** Would install the library in the application; this stand-in installs nothing. */
    public static void a(Application application) {
    }
}
