/*
 * Defers LazyHolder.generate() behind a () -> Any until it is invoked.
 */
package ixvilix.generator

class GenerateAltLambda(private val generator: LazyHolder) : () -> Any {
    override fun invoke() = generator.generate()
}
