package bitpit.launcher.weather

/** No weather could be had; [cause] tells why (a ServerUnreachableException when the server was not reached). */
class NoWeatherDataException(message: String, cause: Throwable? = null) : Exception(message, cause)
