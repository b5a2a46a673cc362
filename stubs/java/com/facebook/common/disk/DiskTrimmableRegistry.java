// Stand-in for Fresco (com.facebook.common.disk): where disk caches register to be trimmed on low
// disk space.
package com.facebook.common.disk;

public interface DiskTrimmableRegistry {
}
