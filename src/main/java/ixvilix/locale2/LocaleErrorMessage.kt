/*
 * Builds an exception's error text each time it is invoked.
 */
package ixvilix.locale2

import ixvilix.error.ExceptionError

class LocaleErrorMessage(private val error: Exception) : () -> String{
    override fun invoke(): String = ExceptionError(error).toString()
}
