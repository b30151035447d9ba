/*
 * Wraps a Baidu LocationClient set to high-accuracy mode with address, description and place list
 * requested, and forwards each result to a single callback. The constructor applies the options
 * and registers this object as the listener. start and stop control the client, and destroy
 * unregisters and nulls it, after which start and stop can no longer be used. A static method
 * reads the system location setting separately.
 */
package net.miriria.purchase.location;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.miriria.purchase.util.LogUtils;

/**
 * 百度地图定位辅助类
 */
public class LocationHelper extends BDAbstractLocationListener {

    private LocationClient locationClient;

    private LocationCallback listener;


    public LocationHelper(Context context) {
        locationClient = new LocationClient(context);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = buildOption();
        //设置locationClientOption
        locationClient.setLocOption(option);
        //注册LocationListener监听器
        locationClient.registerLocationListener(this);
    }

    /**
     * 初始化配置
     */
    private LocationClientOption buildOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        return option;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Results that arrive before setListener, or with no listener set, are dropped.
        if (listener != null) {
            listener.onLocation(bdLocation);
        }
    }

    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String errorMessage) {
        super.onLocDiagnosticMessage(locType, diagnosticType, errorMessage);
        // Diagnostic text goes to the error log under a fixed tag.
        LogUtils.logError("BaiDuLocUtil", errorMessage);
    }


    /**
     * 开始定位
     */
    public void start() {
        locationClient.start();
    }

    /**
     * 停止定位
     */
    public void stop() {
        locationClient.stop();
    }

    /**
     * 销毁与回收
     */
    public void destroy() {
        //取消注册定位结果监听
        locationClient.unRegisterLocationListener(this);
        // After this the helper cannot be restarted; a new instance is needed to locate again.
        locationClient = null;
    }

    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    // 定位结果回调接口
    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    /**
     * 检查当前定位状态
     */
    public static boolean isLocationEnabled(Context context) {
        // From API 19 the single location mode setting is read; older releases are checked by
        // whether any provider is listed as allowed.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as location being off.
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // A null or empty provider string means no provider is enabled.
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
