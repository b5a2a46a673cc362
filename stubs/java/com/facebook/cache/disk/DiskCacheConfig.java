// Stand-in for Fresco (com.facebook.cache.disk): where a disk cache lives and how large it may grow.
// The stand-in pipeline keeps no disk cache, so these values are only held.
package com.facebook.cache.disk;

import android.content.Context;

import com.facebook.common.disk.DiskTrimmableRegistry;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;

import java.io.File;

public class DiskCacheConfig {

    private final String baseDirectoryName;
    private final File baseDirectoryPath;
    private final long defaultSizeLimit;
    private final long lowDiskSpaceSizeLimit;
    private final long minimumSizeLimit;
    private final DiskTrimmableRegistry diskTrimmableRegistry;

    private DiskCacheConfig(Builder builder) {
        this.baseDirectoryName = builder.baseDirectoryName;
        this.baseDirectoryPath = builder.baseDirectoryPath != null
                ? builder.baseDirectoryPath : builder.context.getApplicationContext().getCacheDir();
        this.defaultSizeLimit = builder.maxCacheSize;
        this.lowDiskSpaceSizeLimit = builder.maxCacheSizeOnLowDiskSpace;
        this.minimumSizeLimit = builder.maxCacheSizeOnVeryLowDiskSpace;
        this.diskTrimmableRegistry = builder.diskTrimmableRegistry != null
                ? builder.diskTrimmableRegistry : NoOpDiskTrimmableRegistry.getInstance();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String baseDirectoryName = "image_cache";
        private File baseDirectoryPath;
        /**
         * Sizes left unset stay 0 in this stub, whereas Fresco's builder starts them at 40 MB, 10
         * MB on low disk space and 2 MB on very low disk space.
         */
        private long maxCacheSize;
        private long maxCacheSizeOnLowDiskSpace;
        private long maxCacheSizeOnVeryLowDiskSpace;
        private DiskTrimmableRegistry diskTrimmableRegistry;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setBaseDirectoryName(String baseDirectoryName) {
            this.baseDirectoryName = baseDirectoryName;
            return this;
        }

        public Builder setBaseDirectoryPath(File baseDirectoryPath) {
            this.baseDirectoryPath = baseDirectoryPath;
            return this;
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setMaxCacheSizeOnLowDiskSpace(long maxCacheSizeOnLowDiskSpace) {
            this.maxCacheSizeOnLowDiskSpace = maxCacheSizeOnLowDiskSpace;
            return this;
        }

        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long maxCacheSizeOnVeryLowDiskSpace) {
            this.maxCacheSizeOnVeryLowDiskSpace = maxCacheSizeOnVeryLowDiskSpace;
            return this;
        }

        public Builder setDiskTrimmableRegistry(DiskTrimmableRegistry diskTrimmableRegistry) {
            this.diskTrimmableRegistry = diskTrimmableRegistry;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
