/*
 * Projection-connect screen: the shown initView immediately opens
 * PhotoEditProjectionPreViewActivity with the work id from its own intent and does not finish, so
 * this activity stays beneath it. Its other members track network and UPnP device state. A
 * DeviceRegistryListener registered on UpnpServiceBiz reports devices being added and removed, and
 * these are mirrored as radio buttons in layoutDeviceList, with currentDisPlay as the parallel
 * list. NetWorkStateChangeReceiver reports the connection type through valueChanged, which updates
 * tvWifiInfo and, on Wi-Fi, reads the SSID behind a location-permission check. onDestroy removes
 * the listener and unregisters the receiver.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.widget.RadioButton;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityPhotoEditProjectionConnectBinding;
import com.yc.photomall.function.photoedit.projection.UpnpServiceBiz;
import com.yc.photomall.function.photoedit.projection.searchdevice.HandlerWhat;
import com.yc.photomall.function.photoedit.projection.searchdevice.entity.DeviceDisplay;
import com.yc.photomall.function.photoedit.projection.searchdevice.listener.DeviceRegistryListener;
import com.yc.photomall.function.photoedit.util.NetWorkStateChangeReceiver;

import java.util.ArrayList;
import java.util.List;

@ImmersionBar(statusBarColor = "#ffffffff")
public class PhotoEditProjectionConnectActivity extends BaseActivity<ActivityPhotoEditProjectionConnectBinding , SimpleViewModel>
        implements ValueChangedCallback<Integer> {

    /**
     * Key under which newIntent stores the work id and initView reads it.
     */
    private static final String KEY_WORK_ID = "key_work_id";

    public static Intent newIntent(Context context , int workId) {
        Intent intent = new Intent(context, PhotoEditProjectionConnectActivity.class);
        intent.putExtra(KEY_WORK_ID , workId);
        return intent;
    }

    /**
     * Written only by valueChanged, and true only for the TYPE_WIFI case.
     */
    private boolean isConnectWifi;
    /**
     * Entry i is meant to match child view i of layoutDeviceList; handleDeviceList relies on this
     * to remove the right button, so it holds only while nothing else adds children there.
     */
    private final ArrayList<DeviceDisplay> currentDisPlay = new ArrayList<>();
    private UpnpServiceBiz mUpnpServiceBiz;
    private DeviceRegistryListener mListener;
    /**
     * The receiver is given this activity as its ValueChangedCallback, so the connection types it
     * detects arrive in valueChanged.
     */
    private final NetWorkStateChangeReceiver netWorkStateChangeReceiver = new NetWorkStateChangeReceiver(this);

    @Override
    protected void initView() {
        // A missing extra yields -1 here, which is passed on to the preview screen as the work id.
        startActivity(PhotoEditProjectionPreViewActivity.newIntent(this , getIntent().getIntExtra(KEY_WORK_ID,-1)));
    }

    /**
     * Returns the first activity that resolves the intent and belongs to an app with FLAG_SYSTEM
     * set, or null if none does. For matches [third-party app, system app] the second one is
     * returned, and packages that fail the lookup are skipped.
     */
    private ResolveInfo getSystemResolveInfo(Intent intent) {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> ril = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : ril) {
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(ri.activityInfo.packageName, 0);
                int mask = ApplicationInfo.FLAG_SYSTEM;
                // The bit test is true only when the FLAG_SYSTEM bit is set in appInfo.flags.
                if ((appInfo.flags&mask) == mask) {
                    return ri;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        return null;
    }

    private void startSettingsActivity(Intent intent) {
        // NEW_TASK plus CLEAR_TOP are set on the caller's intent, and a SecurityException from
        // startActivity is printed instead of propagating.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new UpnpServiceBiz. The registered listener's callback carries a pair of
     * state and DeviceDisplay, which is forwarded to handleDeviceList; because mUpnpServiceBiz is
     * then non-null, onDestroy will remove the listener.
     */
    private void setup() {
        mUpnpServiceBiz = UpnpServiceBiz.newInstance();
        mListener = new DeviceRegistryListener(pair -> {
            DeviceDisplay dd = pair.second;
            handleDeviceList(pair.first , dd);
        });
        mUpnpServiceBiz.addListener(mListener);
    }

    /**
     * Only HandlerWhat.ADD appends, and every other state is treated as a removal. A removal finds
     * the device with indexOf (equals) and drops the view and the list entry at that same index;
     * an unknown device (-1) is ignored. A device added twice gets two buttons, and a removal
     * takes away the first one.
     */
    private void handleDeviceList(int state , DeviceDisplay dd) {
        if (state == HandlerWhat.ADD) {
            currentDisPlay.add(dd);
            binding.layoutDeviceList.addView(createRadioButton(dd));
        }else {
            int indexOf = currentDisPlay.indexOf(dd);
            if (indexOf != -1) {
                binding.layoutDeviceList.removeViewAt(indexOf);
                currentDisPlay.remove(indexOf);
            }
        }
    }

    private RadioButton createRadioButton(DeviceDisplay dd) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_radio_button, binding.layoutDeviceList, false);
        // (int) (Math.random() * 100) yields ids in the range 0 to 99.
        radioButton.setId((int) (Math.random() * 100));
        radioButton.setText(dd.toString());
        // Checking a button toasts the device text, and unchecking does nothing.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) toast(dd.toString());
        });
        return radioButton;
    }

    /**
     * Listens for ethernet, connectivity and Wi-Fi state broadcasts; the onDestroy unregister only
     * succeeds if this registration has happened.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netWorkStateChangeReceiver , filter);
    }

    /**
     * Public so the permission dispatcher can call it. Wi-Fi SSIDs are reported wrapped in double
     * quotes, which replaceAll strips, so "\"Home\"" becomes Home. Any SSID containing "unknown"
     * is shown as a fixed fallback name instead.
     */
    public void getConnectWifiSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ssid = wifiInfo.getSSID();
            if (ssid.contains("unknown")) {
                binding.tvWifiInfo.setText(getString(R.string.str_projection_wifi_tips , "未知网络"));
            }else {
                binding.tvWifiInfo.setText(getString(R.string.str_projection_wifi_tips , ssid.replaceAll("\"", "")));
            }
        }
    }

    /**
     * Grants are handed to the dispatcher, which calls getConnectWifiSsid again when request code
     * 4 is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        PhotoEditProjectionConnectActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void valueChanged(Integer t) {
        // The Integer is unboxed here, so a null value would throw. Any type other than mobile or
        // Wi-Fi falls to the not-connected text.
        switch (t) {
            case NetWorkStateChangeReceiver.TYPE_MOBILE:
                isConnectWifi = false;
                binding.tvWifiInfo.setText(getString(R.string.str_projection_wifi_tips , getString(R.string.str_projection_wifi_mobie)));
                break;
            case NetWorkStateChangeReceiver.TYPE_WIFI:
                isConnectWifi = true;
                // Reading the SSID needs location permission, so the call goes through the
                // dispatcher instead of calling getConnectWifiSsid directly.
                PhotoEditProjectionConnectActivityPermissionsDispatcher.getConnectWifiSsidWithPermissionCheck(this);
                break;
            default:
                isConnectWifi = false;
                binding.tvWifiInfo.setText(getString(R.string.str_projection_wifi_tips , getString(R.string.str_projection_wifi_no_connect)));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUpnpServiceBiz is set only by setup, so the listener is removed only if setup has run.
        if (mUpnpServiceBiz != null) {
            mUpnpServiceBiz.removeListener(mListener);
        }
        try {
            unregisterReceiver(netWorkStateChangeReceiver);
        } catch (IllegalArgumentException e) {
            // the receiver is only registered once initReceiver() has run
        }
    }
}
