package bitpit.launcher.util.exception

/** A stored entity cannot be written as asked (e.g. its text holds the record separator). */
class EntityException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
