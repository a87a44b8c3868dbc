/*
 * Turns each broadcast it receives into one of three integer codes and hands it to the callback
 * given at construction. The code comes from asking ConnectivityManager for the current active
 * network, not from the intent. The class neither registers nor unregisters itself.
 */
package com.yc.photomall.function.photoedit.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yc.framework.lib.common.callback.ValueChangedCallback;

/**
 * Reports the active network on every network broadcast it is registered for: 0 mobile, 1 Wi-Fi,
 * -1 anything else or no connection.
 */
public class NetWorkStateChangeReceiver extends BroadcastReceiver {
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NONE = -1;

    private final ValueChangedCallback<Integer> stateChanged;

    public NetWorkStateChangeReceiver(ValueChangedCallback<Integer> stateChanged) {
        this.stateChanged = stateChanged;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Stays -1 when there is no active network, when the network is still connecting, or when
        // it is another kind, such as Ethernet.
        int state = TYPE_NONE;
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                state = TYPE_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                state = TYPE_MOBILE;
            }
        }
        // Runs on the thread that delivers the broadcast, which is the main thread for a receiver
        // registered without a Handler. It fires on every broadcast, even when the code has not
        // changed.
        stateChanged.valueChanged(state);
    }
}
