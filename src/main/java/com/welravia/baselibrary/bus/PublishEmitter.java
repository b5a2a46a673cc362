package com.welravia.baselibrary.bus;

import com.welravia.baselibrary.bus.event.MessageEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * The app's message stream. instance stays null until something creates the emitter; callers check
 * it before they emit.
 */
public class PublishEmitter {
    public static PublishEmitter instance;

    private final PublishSubject<MessageEvent> subject = PublishSubject.create();

    public void emit(MessageEvent event) {
        subject.onNext(event);
    }
}
