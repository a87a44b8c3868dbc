/*
 * Keeps one eagerly created instance whose registry is created by init and handed out only through
 * the package-private getRegistry. Only classes in this package, such as UpnpServiceBiz, can reach
 * the registry.
 */
package com.yc.photomall.function.photoedit.projection;

import android.app.Application;

import org.fourthline.cling.registry.Registry;

/**
 * Holds the one UPnP device registry of the app, which casting screens listen on through
 * UpnpServiceBiz. The application calls init once at start.
 */
public class DLNALibrary {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final DLNALibrary INSTANCE = new DLNALibrary();

    private Registry registry;

    public static DLNALibrary getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the registry. The registry keeps no reference to the application.
     */
    public void init(Application application) {
        registry = new Registry();
    }

    /**
     * Null until init has run.
     */
    Registry getRegistry() {
        return registry;
    }
}
