/*
 * Builds Fresco's pipeline configuration and passes it to FrescoInitializer. initFresco takes the
 * app context from BaseApp and sets up a bitmap memory cache sized from the device memory class,
 * an encoded-image memory cache sized from the heap limit, two disk caches under the pictures
 * directory, and a no-op memory trim registry. Both memory suppliers compute fresh params on each
 * get. The bitmap supplier depends on the static activityManager, which it assigns itself just
 * before reading it.
 */
package com.welravia.baselibrary.classify.image;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.welravia.baselibrary.base.BaseApp;
import com.welravia.baselibrary.util.StorageUtils;

public class FrescoConfig {

    /**
     * 获取当前进程的可用内存
     */
    private static final int maxHeapSize = (int)Runtime.getRuntime().maxMemory();
    private final static int smallPoolSize = (maxHeapSize / 4);


    /**
     * Assigned in createPoolParams right before computePoolSize reads it; a null here would be
     * caught there and give the 8 MB fallback.
     */
    private static ActivityManager activityManager;

    public static void initFresco(){
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(BaseApp.getAppContext())
                .setBitmapMemoryCacheParamsSupplier(new MemoryClassPoolParamsSupplier())
                .setCacheKeyFactory(DefaultCacheKeyFactory.getInstance())
                .setDownsampleEnabled(true)
                .setEncodedMemoryCacheParamsSupplier(new HeapPoolParamsSupplier())
                .setMainDiskCacheConfig(buildDefaultDiskCache(BaseApp.getAppContext()))
                .setSmallImageDiskCacheConfig(buildSmallDiskCache(BaseApp.getAppContext()))
                .setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())
                .build();

        FrescoInitializer.initPipeline(BaseApp.getAppContext(), config);
    }

    /**
     * 80 MB normally, 50 MB and 30 MB as free storage runs low; the no-op trim registry means only
     * these limits shrink the cache.
     */
    public static DiskCacheConfig buildDefaultDiskCache(Context context) {
        return DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(StorageUtils.getPicturesDir())
                .setBaseDirectoryName("frescoCacheDefault")
                .setMaxCacheSize(80L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(50L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(30L * 1024 * 1024)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();
    }

    /**
     * Kept in its own folder with the same 80 MB cap, but shrinks harder, to 20 MB and 10 MB, on
     * low storage.
     */
    public static DiskCacheConfig buildSmallDiskCache(Context context) {
        return DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(StorageUtils.getPicturesDir())
                .setBaseDirectoryName("frescoCacheSmall")
                .setMaxCacheSize(80L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(20L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(10L * 1024 * 1024)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();
    }

    public static class MemoryClassPoolParamsSupplier implements Supplier<MemoryCacheParams> {
        /**
         * Tiers by memory class: under 32 MB gives 4 MB, under 64 MB gives 6 MB, otherwise half
         * the class, or 8 MB before Honeycomb. For example, 48 gives 6 MB and 256 gives 128 MB.
         * Any exception falls back to 8 MB.
         */
        private int computePoolSize() {
            try {
                int memoryClass = activityManager.getMemoryClass();
                int maxMemory = Math.min(memoryClass * 1024 * 1024, Integer.MAX_VALUE);
                if (maxMemory < 1024 * 1024 * 32) {
                    return 1024 * 1024 * 4;
                } else if (maxMemory < 1024 * 1024 * 64) {
                    return 1024 * 1024 * 6;
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        return 1024 * 1024 * 8;
                    } else {
                        return maxMemory / 2;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 1024 * 1024 * 8;
        }

        public MemoryCacheParams createPoolParams() {
            activityManager = (ActivityManager) BaseApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            int computeSize = computePoolSize();
            // Half the cache serves as both the eviction-queue size and the per-image cap, e.g. 64
            // MB each for a 128 MB cache.
            int cacheEvictSize = computeSize / 2;
            return new MemoryCacheParams(
                    computeSize,            // 内存缓存中总图片的最大大小,以字节为单位。
                    Integer.MAX_VALUE,      // 内存缓存中图片的最大数量。
                    cacheEvictSize,        // 内存缓存中准备清除但尚未删除的总图片的最大大小,以字节为单位。
                    128,                     // 内存缓存中准备清除的总图片的最大数量。
                    cacheEvictSize);         // 内存缓存中单个图片的最大大小。
        }

        @Override
        public MemoryCacheParams get() {
            return createPoolParams();
        }

    }

    public static class HeapPoolParamsSupplier implements Supplier<MemoryCacheParams> {
        /**
         * Uses the VM heap limit: under 16 MB gives 1 MB, under 32 MB gives 2 MB, otherwise 4 MB,
         * e.g. a 256 MB heap gets 4 MB.
         */
        private int computePoolSize() {
            int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
            if (maxMemory < 1024 * 1024 * 16) {
                return 1024 * 1024;
            } else if (maxMemory < 1024 * 1024 * 32) {
                return 1024 * 1024 * 2;
            } else {
                return 1024 * 1024 * 4;
            }
        }

        public MemoryCacheParams createPoolParams() {
            int computeSize = computePoolSize();
            // The per-image cap is a quarter of the cache, 1 MB in the 4 MB tier, while the
            // eviction queue may fill the whole cache with no count limit.
            int evictSize = computeSize / 4;
            return new MemoryCacheParams(
                    computeSize,       //  内存缓存中总图片的最大大小,以字节为单位。
                    Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                    computeSize,       // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                    Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                    evictSize);        // 内存缓存中单个图片的最大大小。
        }

        @Override
        public MemoryCacheParams get() {
            return createPoolParams();
        }

    }
}
