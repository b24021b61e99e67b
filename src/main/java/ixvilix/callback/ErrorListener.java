/*
 * Callback interface with one method that receives an Error object.
 */
package ixvilix.callback;

public interface ErrorListener { void onError(Error e); }
