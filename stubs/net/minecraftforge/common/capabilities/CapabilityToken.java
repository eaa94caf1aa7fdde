// Stand-in: Forge's CapabilityToken (subclassed anonymously to carry its type argument).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (t instanceof ParameterizedType pt) t = pt.getRawType();
        return ((Class<?>) t).getName();
    }
}
