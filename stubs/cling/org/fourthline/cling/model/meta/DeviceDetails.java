/*
 * Stand-in for org.fourthline.cling:cling-core (not served here): DeviceDetails, what a UPnP
 * device tells about itself; here its friendly name.
 */
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
