package ixvilix.api;

/**
 * Adds nothing to BaseApiClient; QueuedRequestApi declares no methods.
 */
public final class QueuedRequestClient extends BaseApiClient implements QueuedRequestApi {
}
