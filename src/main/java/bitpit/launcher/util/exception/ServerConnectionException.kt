package bitpit.launcher.util.exception

import java.io.IOException

/** A request to one of the launcher's servers failed on the connection. */
open class ServerConnectionException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

/** The server could not be reached at all. */
class ServerUnreachableException(message: String? = null, cause: Throwable? = null) : ServerConnectionException(message, cause)

/** A verified-account request failed; code tells the kind of failure (0 unreachable, 3 connection). */
class VeException(val code: Int, cause: Throwable? = null, val isRecoverable: Boolean = false) : Exception("error code $code", cause)
