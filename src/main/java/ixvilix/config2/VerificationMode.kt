package ixvilix.config2

/** Which captures the customer's workflow asks for: both, the document only or the selfie only. */
enum class VerificationMode { STANDARD, DOCUMENT_ONLY, SELFIE_ONLY }
