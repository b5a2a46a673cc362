// Stand-in for Fresco (com.facebook.imagepipeline.cache): the default cache key factory.
package com.facebook.imagepipeline.cache;

public class DefaultCacheKeyFactory implements CacheKeyFactory {

    private static DefaultCacheKeyFactory instance;

    protected DefaultCacheKeyFactory() {
    }

    public static synchronized DefaultCacheKeyFactory getInstance() {
        if (instance == null) {
            instance = new DefaultCacheKeyFactory();
        }
        return instance;
    }
}
