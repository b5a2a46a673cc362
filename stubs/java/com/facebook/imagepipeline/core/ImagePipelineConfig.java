// Stand-in for Fresco (com.facebook.imagepipeline.core): the pipeline settings, held for
// ImagePipelineFactory. The stand-in pipeline has no caches of its own, so they change nothing.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImagePipelineConfig {

    private final Context context;
    private final Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
    private final Supplier<MemoryCacheParams> encodedMemoryCacheParamsSupplier;
    private final CacheKeyFactory cacheKeyFactory;
    private final boolean downsampleEnabled;
    private final DiskCacheConfig mainDiskCacheConfig;
    private final DiskCacheConfig smallImageDiskCacheConfig;
    private final MemoryTrimmableRegistry memoryTrimmableRegistry;

    /**
     * Settings left unset stay null in this stub, whereas Fresco fills in defaults: the default
     * cache key factory, a no-op memory trimmable registry, a main disk cache config built from
     * the context, and the main config reused for small images.
     */
    private ImagePipelineConfig(Builder builder) {
        this.context = builder.context;
        this.bitmapMemoryCacheParamsSupplier = builder.bitmapMemoryCacheParamsSupplier;
        this.encodedMemoryCacheParamsSupplier = builder.encodedMemoryCacheParamsSupplier;
        this.cacheKeyFactory = builder.cacheKeyFactory;
        this.downsampleEnabled = builder.downsampleEnabled;
        this.mainDiskCacheConfig = builder.mainDiskCacheConfig;
        this.smallImageDiskCacheConfig = builder.smallImageDiskCacheConfig;
        this.memoryTrimmableRegistry = builder.memoryTrimmableRegistry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
        private Supplier<MemoryCacheParams> encodedMemoryCacheParamsSupplier;
        private CacheKeyFactory cacheKeyFactory;
        private boolean downsampleEnabled;
        private DiskCacheConfig mainDiskCacheConfig;
        private DiskCacheConfig smallImageDiskCacheConfig;
        private MemoryTrimmableRegistry memoryTrimmableRegistry;

        private Builder(Context context) {
            // This stub keeps the application context when there is one, whereas Fresco's builder
            // keeps the context it is given after a null check.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            this.bitmapMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public Builder setCacheKeyFactory(CacheKeyFactory cacheKeyFactory) {
            this.cacheKeyFactory = cacheKeyFactory;
            return this;
        }

        public Builder setDownsampleEnabled(boolean downsampleEnabled) {
            this.downsampleEnabled = downsampleEnabled;
            return this;
        }

        public Builder setEncodedMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            this.encodedMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig mainDiskCacheConfig) {
            this.mainDiskCacheConfig = mainDiskCacheConfig;
            return this;
        }

        public Builder setSmallImageDiskCacheConfig(DiskCacheConfig smallImageDiskCacheConfig) {
            this.smallImageDiskCacheConfig = smallImageDiskCacheConfig;
            return this;
        }

        public Builder setMemoryTrimmableRegistry(MemoryTrimmableRegistry memoryTrimmableRegistry) {
            this.memoryTrimmableRegistry = memoryTrimmableRegistry;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
