/*
 * Wraps any throwable in a runtime exception with a fixed message, keeping it as the cause.
 */
package com.beltetec.exceptions

class AppUncaughtException(exception: Throwable) : RuntimeException(
    "Unhandled app exception",
    exception
)
