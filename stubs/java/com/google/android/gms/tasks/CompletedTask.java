/*
 * Replacement for the Google Play services Task used by the ML Kit barcode-scanning replacement
 * (which decodes QR codes with ZXing); not the real library.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

/**
 * A task that is already finished, with a result or an exception. Each listener is posted to the
 * main looper when added, so listeners run on the main thread in the order they were added.
 */
final class CompletedTask<TResult> extends Task<TResult> {
    private final TResult result;
    private final Exception exception;

    CompletedTask(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        Objects.requireNonNull(listener, "listener");
        if (exception == null) {
            onMainThread(() -> listener.onSuccess(result));
        }
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        Objects.requireNonNull(listener, "listener");
        if (exception != null) {
            onMainThread(() -> listener.onFailure(exception));
        }
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        Objects.requireNonNull(listener, "listener");
        onMainThread(() -> listener.onComplete(this));
        return this;
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
