/*
 * Coroutine exception handler that logs failures at error level: for each exception it fetches the
 * LogStore from the FaceRecognizer's logStore holder and records a FrameFailureMessage built from
 * the coroutine context and the exception.
 */
package ixvilix.recognizer;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ixvilix.logging.LogStore;
import ixvilix.logging.LoggerKt;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final FaceRecognizer handler;
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {LogStore log=handler.logStore.getValue();
        FrameFailureMessage message=new FrameFailureMessage(context,exception);
        LoggerKt.error(log, message); }

    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key, FaceRecognizer handler) {
        super(key);
        this.handler = handler;
    }
}
