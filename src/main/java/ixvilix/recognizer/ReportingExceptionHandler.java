/*
 * Coroutine exception handler that logs failures at error level: for each exception it fetches the
 * LogStore from the DocumentProcessor's logStore holder and records a ProcessFrameFailureMessage
 * built from the coroutine context and the exception.
 */
package ixvilix.recognizer;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ixvilix.logging.LogStore;
import ixvilix.logging.LoggerKt;

public final class ReportingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DocumentProcessor handler;
    public ReportingExceptionHandler(CoroutineExceptionHandler.Key key, DocumentProcessor handler) {
    super(key);
    this.handler = handler;
}
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {LogStore log = handler.logStore.getValue();
        ProcessFrameFailureMessage message = new ProcessFrameFailureMessage(context,exception);
        LoggerKt.error(log, message); }

    }
