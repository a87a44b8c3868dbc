/*
 * Stand-in for org.fourthline.cling:cling-core (not served here): Device, a UPnP device found on
 * the network. It is fully hydrated once its services are known (services not null).
 */
package org.fourthline.cling.model.meta;

public class Device {
    private final String displayString;
    private final DeviceDetails details;
    private final Service[] services;

    public Device(String displayString, DeviceDetails details, Service[] services) {
        this.displayString = displayString;
        this.details = details;
        this.services = services;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * Gives the string passed to the constructor, while cling builds it from the manufacturer and
     * model details.
     */
    public String getDisplayString() {
        return displayString;
    }

    public Service[] getServices() {
        return services;
    }

    public boolean isFullyHydrated() {
        return services != null;
    }
}
