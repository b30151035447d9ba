/*
 * Maps permission results for request codes 1, 2 and 5 onto the onPermissionGranted or
 * onPermissionDenied hooks, which subclasses override. Results for any other code reach neither
 * hook. It also makes subclasses supply click handling and provides a fullscreen helper.
 */
package net.miriria.purchase.base.baseactivity;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseUIActivity extends BaseActivity implements
        View.OnClickListener {


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each handled code reports granted only when no entry in grantResults is
        // PERMISSION_DENIED.
        switch (requestCode){
            case 1:
                if (isAllGranted(grantResults)) {
                    onPermissionGranted(1);
                } else {
                    onPermissionDenied(1);
                }
                break;
            case 2:
                if (isAllGranted(grantResults)) {
                    onPermissionGranted(2);
                } else {
                    onPermissionDenied(2);
                }
                break;
            case 5:
                if (isAllGranted(grantResults)) {
                    onPermissionGranted(5);
                } else {
                    onPermissionDenied(5);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 判断是否所有权限已被允许
     */
    private boolean isAllGranted(int[] grantResults) {
        // An empty array skips the loop and yields true, so it counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    protected void setFullScreen() {
        // requestWindowFeature must run before any content is added, so setFullScreen has to be
        // called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {

    }


}
