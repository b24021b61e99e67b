package ixvilix.upload

/**
 * Takes the captured images of a session to upload each one to its step.
 */
interface UploadManager
