package ixvilix.cache;

import kotlin.reflect.KClass;

/**
 * A registry Resolver looks classes up in: the binding of a class, and its implementation.
 */
public interface Cacheable {
    Binding findBinding(KClass<?> clazz);

    Object resolve(KClass<?> clazz);
}
