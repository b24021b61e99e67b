/*
 * Replacement for the Google Play services Task used by the ML Kit barcode-scanning replacement
 * (which decodes QR codes with ZXing); not the real library.
 */
package com.google.android.gms.tasks;

/**
 * Result of an asynchronous operation. Listeners are called on the main thread, in the order they
 * were added.
 */
public abstract class Task<TResult> {
    /**
     * Real Task also offers getResult, isComplete and more; not here.
     */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
