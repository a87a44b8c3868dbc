/*
 * Stand-in for org.fourthline.cling:cling-core (not served here): Registry, keeps the listeners
 * to tell about the devices found on the network. No UPnP discovery runs here (finding TV
 * renderers needs a device on a real network), so no listener is ever told of a device;
 * shutdown() still tells them the registry is going away.
 */
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete class in this stub, while cling's Registry is an interface that RegistryImpl
 * implements.
 */
public class Registry {
    private final List<RegistryListener> listeners = new ArrayList<>();

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public void shutdown() {
        List<RegistryListener> current = new ArrayList<>(listeners);
        listeners.clear();
        for (RegistryListener listener : current) {
            listener.beforeShutdown(this);
        }
        for (RegistryListener listener : current) {
            listener.afterShutdown();
        }
    }
}
