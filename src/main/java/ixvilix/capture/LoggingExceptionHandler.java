/*
 * Coroutine exception handler that passes each failure it receives, together with its coroutine
 * context, to the owning CaptureViewModel's handler as a FrameFailureMessage logged at error
 * level.
 */
package ixvilix.capture;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ixvilix.logging.LogStore;
import ixvilix.logging.LoggerKt;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CaptureViewModel owner;

    /**
     * The key goes to the superclass so that this element is stored under the exception-handler
     * key in a CoroutineContext.
     */
    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key, CaptureViewModel owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        LoggerKt.error((LogStore) this.owner.handler.getValue(), new FrameFailureMessage(context, error));
    }
}
