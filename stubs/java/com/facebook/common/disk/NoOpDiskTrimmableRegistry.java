// Stand-in for Fresco (com.facebook.common.disk): a registry that never trims.
package com.facebook.common.disk;

public class NoOpDiskTrimmableRegistry implements DiskTrimmableRegistry {

    private static NoOpDiskTrimmableRegistry instance;

    public static synchronized NoOpDiskTrimmableRegistry getInstance() {
        if (instance == null) {
            instance = new NoOpDiskTrimmableRegistry();
        }
        return instance;
    }
}
