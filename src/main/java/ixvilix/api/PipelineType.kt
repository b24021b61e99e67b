/*
 * Declares an enum with no constants. Its companion extends an open class, so the companion has a
 * type that can be named.
 */
package ixvilix.api

/**
 * The capture pipeline a configuration names. The code names none of its values (only the switch
 * table in ixvilix/config2/PipelineTypeMapping.java, which nothing reads, refers to the type), so
 * none are declared.
 */
enum class PipelineType {
    ;

    companion object : PipelineTypeCompanion()
}

/** The type of [PipelineType.Companion], as PipelineTypeMapping names it. */
open class PipelineTypeCompanion
