package ixvilix.generator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    private Lazy<Object> innerInstance = LazyKt.lazy(this::generate);
    /**
     * getValue runs here during construction, so generate executes before subclass constructor
     * bodies.
     */
    public final Object instance = innerInstance.getValue();


    public abstract Object generate();


    public final void resetInstance() {
        innerInstance = LazyKt.lazy(this::generate);
    }
}
