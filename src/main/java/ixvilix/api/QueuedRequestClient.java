package ixvilix.api;

/**
 * Adds nothing to BaseApiClient; QueuedRequestApi declares no methods.
 */
public final class NoOpService extends BaseApiClient implements QueuedRequestApi {
}
