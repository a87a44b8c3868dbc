/*
 * Wraps each observer so it forwards a value only when the set counter has moved past what that
 * wrapper last saw, while delivered records whether any wrapper has already forwarded the latest
 * value.
 */
package com.yc.framework.lib.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for one-off events: each observer gets every value set after it started observing,
 * once; a value that was already there reaches a new observer only if no observer has had it yet
 * (data loaded before a tab's page observes it still shows, while a toast or a jump is not
 * repeated when a screen observes again).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Counts setValue calls; postValue also reaches setValue on the main thread, so it is counted
     * too.
     */
    private int version;
    private int delivered;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // E.g. two setValue calls before any observer: version 2, delivered 0, so start is 1 and
        // the current value is dispatched once; a later observer starts at 2 and gets nothing
        // until the next set.
        final int start = delivered < version ? version - 1 : version;
        super.observe(owner, new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T t) {
                if (seen < version) {
                    seen = version;
                    delivered = version;
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Incremented before super.setValue because LiveData dispatches to active observers inside
        // that call, and the wrappers compare against version at that moment.
        version++;
        super.setValue(value);
    }
}
