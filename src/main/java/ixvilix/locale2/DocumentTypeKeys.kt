/*
 * Each name must equal a string resource name, so renaming a constant changes which text it finds.
 */
package ixvilix.locale2

/**
 * The names of the document types.
 */
enum class DocumentTypeKeys : LocaleKeys {
    DRIVER_LICENSE,
    PASSPORT,
    VISA,
    ID_CARD,
    RESIDENCE_PERMIT,
    MILITARY_ID,
    HEALTH_CARD,
    TRAVEL_DOCUMENT,
    VOTING_CARD,
    TAX_ID,
    OTHER_GOVERNMENT_ID;
}
