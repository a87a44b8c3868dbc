/*
 * Each newInstance call makes a fresh, stateless object whose addListener hands the listener to
 * the shared registry. DLNALibrary.init must have run first, because the registry is null before
 * it.
 */
package com.yc.photomall.function.photoedit.projection;

/**
 * Entry point of a casting screen to the device registry that DLNALibrary holds.
 */
public class UpnpServiceBiz {

    public static UpnpServiceBiz newInstance() {
        return new UpnpServiceBiz();
    }

    /**
     * The listener hears of every renderer found from now on.
     */
    public void addListener(UpnpRegistryListener listener) {
        DLNALibrary.getInstance().getRegistry().addListener(listener);
    }
}
