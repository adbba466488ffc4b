package ru.zendavex.viewmodels;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A LiveData value that is an event: it is handled once in all (the calls without an owner), or
 * once by each observer that asks with itself as the owner. peekContent reads it without
 * handling it.
 */
public class EventWrapper<T> {

    private final T content;
    private boolean handled = false;
    private final Set<Object> handledBy = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public EventWrapper(T content) {
        this.content = content;
    }

    public synchronized T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public synchronized T getContentIfNotHandled(Object owner) {
        return handledBy.add(owner) ? content : null;
    }

    public T getContent() {
        return getContentIfNotHandled();
    }

    public T getContent(Object owner) {
        return getContentIfNotHandled(owner);
    }

    public T getContentFor(Object owner) {
        return getContentIfNotHandled(owner);
    }

    public T peekContent() {
        return content;
    }
}
