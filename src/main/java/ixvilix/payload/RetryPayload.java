package ixvilix.payload;

public interface RetryPayload {
    /**
     * Retry is one-way: disableRetry clears the flag and nothing here sets it back.
     */
    void disableRetry();

    boolean getCanRetry();
}
