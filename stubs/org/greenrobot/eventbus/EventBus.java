// Stand-in for greenrobot's EventBus (not a served library): a() is the default bus and c(event)
// posts. Nothing in the code registers through annotations, so listeners are f.c.b_2 actions added
// with b(listener) and removed with e(listener) (the main screen uses these two); c(event) hands the
// event to each of them on the posting thread.
package org.greenrobot.eventbus;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final CopyOnWriteArrayList<f.c.b_2<Object>> listeners = new CopyOnWriteArrayList<>();

    /** getDefault() */
    public static EventBus a() { return DEFAULT; }

    /** post(event) */
    public void c(Object event) {
        for (f.c.b_2<Object> listener : listeners) {
            listener.a(event);
        }
    }

    /** adds a listener for posted events */
    public void b(f.c.b_2<Object> listener) { listeners.addIfAbsent(listener); }

    /** removes a listener added with b */
    public void e(f.c.b_2<Object> listener) { listeners.remove(listener); }
}
