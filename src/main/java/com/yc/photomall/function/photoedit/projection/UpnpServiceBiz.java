package com.yc.photomall.function.photoedit.projection;

/**
 * Entry point of a casting screen to the device registry that DLNALibrary holds.
 */
public class UpnpServiceBiz {

    public static UpnpServiceBiz newInstance() {
        return new UpnpServiceBiz();
    }

    /**
     * The listener hears of every renderer found from now on, until it is removed.
     */
    public void addListener(UpnpRegistryListener listener) {
        DLNALibrary.getInstance().getRegistry().addListener(listener);
    }

    /**
     * A closing screen removes its listener, so the registry neither keeps the screen nor tells it
     * of more renderers.
     */
    public void removeListener(UpnpRegistryListener listener) {
        DLNALibrary.getInstance().getRegistry().removeListener(listener);
    }
}
