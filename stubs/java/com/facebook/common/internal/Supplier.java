// Stand-in for Fresco (com.facebook.common.internal): supplies a value on demand.
package com.facebook.common.internal;

public interface Supplier<T> {

    T get();
}
