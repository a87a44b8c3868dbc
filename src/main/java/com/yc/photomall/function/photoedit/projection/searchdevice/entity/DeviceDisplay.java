/*
 * Wraps a discovered UPnP device for listing, deriving its label and a details text from the
 * device, and taking equality and hash from the device itself.
 */
package com.yc.photomall.function.photoedit.projection.searchdevice.entity;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

public class DeviceDisplay {
    private Device device;

    public DeviceDisplay(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceDisplay that = (DeviceDisplay) o;

        // Two wrappers are equal exactly when their devices are, so a fresh wrapper built for a
        // removal matches the one stored when the device was added.
        return device.equals(that.device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        // Prefers the friendly name from the device details, falling back to the display string
        // when the details or the name are null.
        final String name = device.getDetails() != null && device.getDetails().getFriendlyName() != null
                ? device.getDetails().getFriendlyName()
                : device.getDisplayString();
        // Display a little star while the device is still being loaded
        return device.isFullyHydrated() ? name : name + " *";
    }

    public String getDetailsMsg() {
        StringBuilder msg = new StringBuilder();
        if (device.isFullyHydrated()) {
            msg.append(device.getDisplayString())
                    .append("\n\n");
            Service[] services = device.getServices();
            for (Service service : services) {
                msg.append(service.getServiceType())
                        .append("\n");
            }
        } else {
            msg.append("正在查找设备详情,请稍后.");
        }
        return msg.toString();
    }
}
