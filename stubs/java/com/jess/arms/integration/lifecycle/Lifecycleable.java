// Replacement for MVPArms (com.jess.arms): a view whose lifecycle events RxLifecycle can follow.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
