// Stand-in for com.tencent.bugly.beta.Beta (the upgrade check of the Bugly SDK, not served here):
// asks no server; the check always finds no new version and says so in a toast.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    public static void checkUpgrade() {
        if (Bugly.applicationContext != null) {
            Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
