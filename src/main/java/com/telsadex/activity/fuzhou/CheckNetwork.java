/*
 * Reports whether the device has an active network that Android marks as available. It returns
 * false when the connectivity service is missing, when no network is active, when the active one
 * is unavailable, or when the lookup throws.
 */
package com.telsadex.activity.fuzhou;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {
    public boolean isConnect(Activity ac) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) ac
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

}
