package ixvilix.api;

/**
 * Empty type implemented by FeatureConfigClient; it declares no members.
 */
public interface FeatureConfigApi {
}
