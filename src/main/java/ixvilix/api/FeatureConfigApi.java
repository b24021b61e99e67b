package ixvilix.api;

/**
 * Empty type implemented by HostServiceModule; it declares no members.
 */
public interface HostModule {
}
