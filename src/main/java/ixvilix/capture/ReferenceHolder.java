package ixvilix.capture;

/**
 * Wraps one SdkDelegateHolder, fixed at construction.
 */
public final class ReferenceHolder {
    public final SdkDelegateHolder holder;

    public ReferenceHolder(SdkDelegateHolder sdkDelegateHolder) {
        this.holder = sdkDelegateHolder;
    }
}
