/*
 * Shared EmptyContext instance; its constructor passes 0, which BaseContext ignores.
 */
package ixvilix.context;

/**
 * The empty context singleton.
 */
public final class EmptyContext extends BaseContext {
    public static final EmptyContext instance = new EmptyContext();

    public EmptyContext() {
        super(0);
    }
}
