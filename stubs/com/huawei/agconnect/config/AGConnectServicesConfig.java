// Stand-in for the Huawei AGConnect class AGConnectServicesConfig, written for this build (no network, no ad server).
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {

    private static AGConnectServicesConfig instance;

    private Context context;
    private JSONObject config;

    private AGConnectServicesConfig() {
    }

    /**
     * One shared config, bound to the latest context given.
     */
    public static AGConnectServicesConfig fromContext(Context context) {
        if (instance == null) {
            instance = new AGConnectServicesConfig();
        }
        instance.context = context;
        return instance;
    }

    /**
     * Reads the whole stream as UTF-8 JSON and keeps it. A missing stream, a read error or bad JSON
     * leaves nothing kept.
     */
    public void overlayWith(LazyInputStream lazyInputStream) {
        config = null;
        InputStream in = lazyInputStream.get(context);
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            config = new JSONObject(new String(out.toByteArray(), "UTF-8"));
        } catch (IOException | JSONException e) {
            config = null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Value at a top-level key or an "a/b" path of the kept config, or null when absent.
     */
    public String getString(String path) {
        Object value = config;
        for (String key : path.split("/")) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return value == null ? null : value.toString();
    }
}
