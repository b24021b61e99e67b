package ixvilix.locale2

/**
 * An id that a [LocaleWrapper] turns into text. Its toString is the name of the string resource
 * that holds the text in each language.
 */
interface LocaleId
