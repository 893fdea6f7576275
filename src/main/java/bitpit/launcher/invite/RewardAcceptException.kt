package bitpit.launcher.invite

/** Accepting a reward failed; the cause tells why. */
class RewardAcceptException(cause: Throwable) : Exception(cause)
