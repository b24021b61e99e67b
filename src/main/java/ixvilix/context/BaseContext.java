/*
 * Abstract context base; its int constructor ignores the value and delegates.
 */
package ixvilix.context;

public abstract class BaseContext {
    public BaseContext(int marker) {
        this();
    }

    public BaseContext() {}
}
