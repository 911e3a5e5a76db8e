/*
 * Persists app settings and JSON-encoded objects in one private SharedPreferences file named by
 * SETTING, through static helpers that each open that file for the passed Context. The typed
 * putValue and getValue overloads map straight to the matching SharedPreferences calls. putObject
 * and getObject serialise with Gson and store the JSON through putString and getString, under a
 * key derived from the class or Type. Every write uses commit, so the data is written before the
 * method returns.
 */
package cn.com.pl.dagger.dataManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SpfManager {
    /**
     * Every helper reads and writes this one file name, so all keys share a single namespace, and
     * a key reused with a different value type makes the typed getter throw ClassCastException.
     */
    public static final String SETTING = "HY_OA";

    private Context mcontext;

    public SpfManager(Context mcontext) {
        this.mcontext = mcontext;
    }
    public static void putValue(Context context, String key, int value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putInt(key, value);
        sp.commit();
    }

    /**
     * value is unboxed for putLong, so a null value throws NullPointerException; the Long getValue
     * overload likewise needs a non-null defValue.
     */
    public static void putValue(Context context, String key, Long value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putLong(key, value);
        sp.commit();
    }

    public static void putValue(Context context, String key, boolean value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, value);
        sp.commit();
    }

    public static void putValue(Context context, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.commit();
    }

    public static int getValue(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static Long getValue(Context context, String key, Long defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static String getValue(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * Returns null both when no JSON is stored under the class name and when Gson cannot parse it,
     * so callers cannot tell a missing entry from a corrupt one.
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        String json = getString(context, getKey(clazz), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T getObject(Context context, Type type) {
        String json = getString(context, getKey(type), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The key comes from the runtime class of data, so data must be non-null, and an instance of a
     * subclass is stored under the subclass name and only found again by getObject with that
     * subclass.
     */
    public static void putObject(Context context, Object data) {
        String json = new Gson().toJson(data);
        putString(context, getKey(data.getClass()), json);
    }

    public static void putObject(Context context, Object data, Type type) {
        String json = new Gson().toJson(data);
        putString(context, getKey(type), json);
    }

    public static void removeObject(Context context, Class<?> clazz) {
        remove(context, getKey(clazz));
    }

    public static void removeObject(Context context, Type type) {
        remove(context, getKey(type));
    }

    /**
     * Gives the fully qualified name, e.g. "com.example.User".
     */
    public static String getKey(Class<?> clazz) {
        return clazz.getName();
    }

    /**
     * Uses Type.toString, which for a plain class gives "class com.example.User" rather than the
     * getName form, so an object saved through a Type overload with a class argument is not found
     * by the Class overloads, and the reverse; a parameterized type gives e.g.
     * "java.util.List<com.example.User>".
     */
    public static String getKey(Type type) {
        return type.toString();
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.remove(key);
        sp.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

}
