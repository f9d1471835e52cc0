/*
 * Reports the device's Wi-Fi MAC address as lowercase colon-separated hex, trying WifiInfo first
 * and falling back to the wlan0 network interface. getMobileMAC stores the application context in
 * a static field, and both it and getStartWifiEnabled reach the WifiManager only through that
 * field, so getStartWifiEnabled does nothing until getMobileMAC has run once.
 */
package com.calrodex.library.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：获取手机的MAC地址
 *   Android 6.0 以后 WifiManager 只会返回 02:00:00:00:00:00，这时改为读取网卡 wlan0 的硬件地址；
 *   wlan0 只有在WiFi打开时才有，读不到时仍返回 02:00:00:00:00:00，调用者可以用 getStartWifiEnabled() 打开WiFi。
 */
public class SHMacUtil {

    /**
     * 读不到MAC时的默认值（和系统返回的一致）
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * getMobileMAC 时保存的 ApplicationContext，getStartWifiEnabled 使用
     */
    private static Context sContext;

    /**
     * 获取MAC地址，格式 xx:xx:xx:xx:xx:xx（小写）
     */
    public static String getMobileMAC(Context context) {
        // The application context is kept instead of the caller's context so the static field
        // never holds on to an Activity.
        sContext = context.getApplicationContext();

        String mac = null;
        WifiManager wifiManager = __getWifiManager();
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                mac = info.getMacAddress();
            }
        }
        // The placeholder counts as missing here, so a device that hides its address through
        // WifiInfo still gets a wlan0 lookup.
        if (mac == null || mac.equals("") || DEFAULT_MAC.equals(mac)) {
            mac = __getMacFromWlan0();
        }
        if (mac == null || mac.equals("")) {
            mac = DEFAULT_MAC;
        }
        return mac.toLowerCase();
    }

    /**
     * WiFi没有打开时打开WiFi（打开后才能读到wlan0的MAC）
     */
    public static void getStartWifiEnabled() {
        WifiManager wifiManager = __getWifiManager();
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    private static WifiManager __getWifiManager() {
        if (sContext == null) {
            // No stored context yet means no WifiManager; both callers treat null as nothing to
            // read or enable.
            return null;
        }
        return (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 读取网卡 wlan0 的硬件地址
     */
    private static String __getMacFromWlan0() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the first interface named wlan0, in any letter case, is examined; if it has
                // no hardware address the search ends with null.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking to 0..255 keeps negative bytes from printing as ffffffxx: byte -1
                    // becomes 255 and prints as ff.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
