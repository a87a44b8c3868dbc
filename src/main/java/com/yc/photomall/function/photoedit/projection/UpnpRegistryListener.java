/*
 * Each registry callback for an added or removed device becomes a message on the main looper. That
 * message later calls the matching one-argument overload that subclasses implement. The shutdown
 * callbacks are left abstract and run on the thread that calls them.
 */
package com.yc.photomall.function.photoedit.projection;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Registry listener for screens: device additions and removals arrive on the main thread without
 * the registry, so subclasses can update views directly. Shutdown is passed on as the registry
 * reports it.
 */
public abstract class UpnpRegistryListener implements RegistryListener {
    /**
     * Bound to the main looper at construction, so a listener may be created on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void deviceAdded(Registry registry, Device device) {
        // Only the device is captured. The post runs after this method returns, and subclasses see
        // additions in the order they were posted.
        mainHandler.post(() -> deviceAdded(device));
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        mainHandler.post(() -> deviceRemoved(device));
    }

    public abstract void deviceAdded(Device device);

    public abstract void deviceRemoved(Device device);

    @Override
    public abstract void afterShutdown();

    @Override
    public abstract void beforeShutdown(Registry registry);
}
