// Stand-in for Fabric API net.fabricmc.fabric.api.event.Event: listeners and an invoker rebuilt on each register.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> factory;
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    Event(Class<? super T> type, Function<T[], T> factory) {
        this.type = type;
        this.factory = factory;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() { invoker = factory.apply(listeners.toArray((T[]) Array.newInstance(type, 0))); }

    /**
     * Unlike Fabric API, there are no phases: listeners simply run in registration order.
     */
    public void register(T listener) {
        listeners.add(listener);
        rebuild();
    }

    public T invoker() { return invoker; }
}
