// Stand-in for Fresco (com.facebook.common.memory): where caches register to be trimmed on low memory.
package com.facebook.common.memory;

public interface MemoryTrimmableRegistry {
}
