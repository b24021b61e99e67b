/*
 * Replacement for the Google Play services Task used by the ML Kit barcode-scanning replacement
 * (which decodes QR codes with ZXing); not the real library.
 */
package com.google.android.gms.tasks;

import java.util.Objects;

/** Completed tasks, for work that has already finished when the task is handed out. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new CompletedTask<>(null, Objects.requireNonNull(exception, "exception"));
    }
}
