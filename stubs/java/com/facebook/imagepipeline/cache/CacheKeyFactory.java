// Stand-in for Fresco (com.facebook.imagepipeline.cache): makes cache keys for image requests.
package com.facebook.imagepipeline.cache;

public interface CacheKeyFactory {
}
