/*
 * Feeds NetWorkStateChangeReceiver five connectivity broadcasts. Before each one, the test sets
 * the shadow ConnectivityManager's active network, and it collects every value the callback
 * reports. A connected mobile network must give 0 and a connected Wi-Fi network 1. A connected
 * Ethernet network, a disconnected Wi-Fi network and no active network must each give -1, in that
 * order.
 */
package com.yc.photomall.function.photoedit.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetWorkStateChangeReceiverTest {

    @Test
    public void reportsMobileAsZeroWifiAsOneAndAnythingElseAsNone() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Integer> states = new ArrayList<>();
        // states::add records one value per onReceive call, in call order, which the final list
        // assertion depends on.
        NetWorkStateChangeReceiver receiver = new NetWorkStateChangeReceiver(states::add);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        shadowOf(manager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
        receiver.onReceive(context, intent);
        shadowOf(manager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
        receiver.onReceive(context, intent);
        shadowOf(manager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_ETHERNET));
        receiver.onReceive(context, intent);
        // The type is Wi-Fi but the state is DISCONNECTED, so the type alone must not yield 1.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        receiver.onReceive(context, intent);
        // A null active network must also report -1 rather than throw.
        shadowOf(manager).setActiveNetworkInfo(null);
        receiver.onReceive(context, intent);

        assertEquals(List.of(0, 1, -1, -1, -1), states);
    }

    /**
     * Builds a connected, available NetworkInfo of the given type, with subtype 0.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }
}
