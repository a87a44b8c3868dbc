/*
 * Stand-in for org.fourthline.cling:cling-core (not served here): RegistryListener, told when a
 * Registry gains or loses a device and when it shuts down.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

public interface RegistryListener {
    /**
     * Cling's listener has separate remote and local device callbacks instead of these two.
     */
    void deviceAdded(Registry registry, Device device);

    void deviceRemoved(Registry registry, Device device);

    void beforeShutdown(Registry registry);

    void afterShutdown();
}
