/*
 * Reflection helper that reads a generic type argument from an object's superclass declaration.
 */
package com.yc.framework.lib.base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    /**
     * Returns the argument at pos as a Class, or the raw class for a parameterized argument
     * (List<String> gives List). Returns null for a non-parameterized superclass, a type variable
     * or a wildcard; a pos past the argument count throws ArrayIndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getTClass(Object object, int pos) throws ClassNotFoundException {
        Type type = object.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type actualTypeArguments = ((ParameterizedType)type).getActualTypeArguments()[pos];
        if (actualTypeArguments instanceof Class) {
            return (Class<T>) actualTypeArguments;
        }
        if (actualTypeArguments instanceof ParameterizedType) {
            return  (Class<T>) ((ParameterizedType)actualTypeArguments).getRawType();
        }
        return null;
    }
}
