package ixvilix.locale2

/**
 * A key of the SDK's string table, split over [ScreenTextKeys], [DocumentTypeKeys] and
 * [CaptureTextKeys]. Its name is the name of its string resource.
 */
interface LocaleKeys : LocaleId
