/*
 * Wraps one private SharedPreferences file in a lazily created singleton. The context passed to
 * the first getInstance call opens the file, and contexts passed later are ignored. put writes
 * through the stored editor, getString reads the stored preferences, and remove deletes a key.
 */
package net.miriria.purchase.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 工具类，方便使用SharedPreference储存
 *
 */
public class ConfigPrefs {
    /**
     * The volatile field and the second null check under the lock mean concurrent first calls
     * build only one instance, and every caller sees it fully built.
     */
    private static volatile ConfigPrefs instance; // 单例

    private SharedPreferences prefs; // 储存配置的SharedPreference
    private SharedPreferences.Editor editor; // 可以修改SharedPreference的Editor

    // 单例式调用构造函数获取对象
    private ConfigPrefs(Context context) {
        this.prefs = context.getSharedPreferences("share_config",
                Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    // 单例调用get方式获取对象
    public static ConfigPrefs getInstance(Context context) {
        if (instance == null)
            synchronized (ConfigPrefs.class) {
                if (instance == null) {
                    instance = new ConfigPrefs(context);
                }
            }
        return instance;
    }

    // 放字符串、布尔和整数类型数据
    public <T> void put(String key, T value) {
        // Only String, Boolean and Integer values are written. Other types, and null, match no
        // branch, but apply still runs.
        if (value instanceof String) {
            this.editor.putString(key, String.valueOf(value));
        }
        if (value instanceof Boolean) {
            this.editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof Integer) {
            this.editor.putInt(key, (Integer) value);
        }
        this.editor.apply();
    }

    // 获取字符串类型数据
    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    // 删除数据
    public void remove(String key) {
        // Stores a fresh editor in the field, and later put calls reuse it.
        this.editor = this.prefs.edit();
        this.editor.remove(key);
        this.editor.apply();
    }


}
