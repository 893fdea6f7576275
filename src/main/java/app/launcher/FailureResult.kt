package app.launcher

/** A failed outcome held as a value, carrying the exception that caused it. */
class FailureResult(@JvmField val exception: Throwable)
