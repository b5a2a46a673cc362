// Replacement for AndroidEventBus's ThreadMode (org.simple:androideventbus), written from the app's calls.
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered on the main looper. */
    MAIN,
    /** Delivered on the thread that posts. */
    POST,
    /** Delivered on a background thread. */
    ASYNC
}
