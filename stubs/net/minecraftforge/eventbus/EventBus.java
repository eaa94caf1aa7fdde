// Stand-in: Forge's event bus: @SubscribeEvent methods and listeners called in priority order.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.*;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> fn) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private synchronized void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> fn) {
        Listener l = new Listener(priority, receiveCanceled, type, generic, fn);
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= priority.ordinal()) i++;
        listeners.add(i, l);
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            // A static method met while registering an instance, or an instance method met while
            // registering a class, is skipped silently, whereas Forge's bus throws
            // IllegalArgumentException for either.
            if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            Type p = m.getGenericParameterTypes()[0];
            Type generic = p instanceof ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
            if (generic instanceof ParameterizedType gp) generic = gp.getRawType();
            Object receiver = isClass ? null : target;
            add(s.priority(), s.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException r) throw r;
                    if (ex.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCancelled, eventType, null, (Consumer<Event>) consumer);
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic instanceof Class<?> g && (!(event instanceof GenericEvent<?> ge) || ge.getGenericType() != g)) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.fn.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
