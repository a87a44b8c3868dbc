/*
 * Turns registry callbacks into (code, DeviceDisplay) pairs sent to one callback: each added
 * device is reported with ADD and each removed one with REMOVE, while the shutdown hooks report
 * nothing.
 */
package com.yc.photomall.function.photoedit.projection.searchdevice.listener;

import android.util.Pair;

import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.function.photoedit.projection.UpnpRegistryListener;
import com.yc.photomall.function.photoedit.projection.searchdevice.HandlerWhat;
import com.yc.photomall.function.photoedit.projection.searchdevice.entity.DeviceDisplay;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

public class DeviceRegistryListener extends UpnpRegistryListener {
    /**
     * Receives every change; the pair's first value is a HandlerWhat code and its second the
     * wrapped device.
     */
    private final ValueChangedCallback<Pair<Integer, DeviceDisplay>> changedCallback;

    public DeviceRegistryListener(ValueChangedCallback<Pair<Integer, DeviceDisplay>> changedCallback) {
        this.changedCallback = changedCallback;
    }

    @Override
    public void deviceAdded(Device device) {
        DeviceDisplay d = new DeviceDisplay(device);
        changedCallback.valueChanged(Pair.create(HandlerWhat.ADD, d));
    }

    @Override
    public void deviceRemoved(Device device) {
        // A new wrapper works here since equality goes by the device, not by the wrapper instance.
        DeviceDisplay d = new DeviceDisplay(device);
        changedCallback.valueChanged(Pair.create(HandlerWhat.REMOVE, d));
    }

    @Override
    public void afterShutdown() {

    }

    @Override
    public void beforeShutdown(Registry registry) {

    }
}
