/*
 * Stand-in for org.fourthline.cling:cling-core (not served here): ServiceType, the URN type of a
 * UPnP service, e.g. urn:schemas-upnp-org:service:AVTransport:1.
 */
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
