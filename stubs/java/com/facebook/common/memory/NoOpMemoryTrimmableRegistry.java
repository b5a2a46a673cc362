// Stand-in for Fresco (com.facebook.common.memory): a registry that never trims.
package com.facebook.common.memory;

public class NoOpMemoryTrimmableRegistry implements MemoryTrimmableRegistry {

    private static NoOpMemoryTrimmableRegistry instance;

    public static synchronized NoOpMemoryTrimmableRegistry getInstance() {
        if (instance == null) {
            instance = new NoOpMemoryTrimmableRegistry();
        }
        return instance;
    }
}
