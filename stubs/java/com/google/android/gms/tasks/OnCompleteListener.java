/*
 * Replacement for the Google Play services Task used by the ML Kit barcode-scanning replacement
 * (which decodes QR codes with ZXing); not the real library.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
