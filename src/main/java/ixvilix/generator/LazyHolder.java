package ixvilix.generator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    private Lazy<Object> innerInstance = LazyKt.lazy(this::generate);
    /**
     * Read through innerInstance on each call, so an instance made after resetInstance is returned.
     */
    public final Object getInstance() {
        return innerInstance.getValue();
    }


    public abstract Object generate();


    public final void resetInstance() {
        innerInstance = LazyKt.lazy(this::generate);
    }
}
