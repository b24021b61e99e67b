/*
 * Declares the recognition enum types and an alias for one of them. Each enum has no constants, so
 * values() is empty and valueOf throws for any name.
 */
package ixvilix.model

// The recognition results a Document can carry. The code names these types and their serial names
// only; no value of them is named or read anywhere, so they declare none.

enum class MrtdType

enum class MrzStatus

enum class BarcodeType

enum class BarcodeStatus

enum class AnalysisStatus

/** The name AnalysisSerializer uses for [AnalysisStatus]. */
typealias AnalysisResult = AnalysisStatus
