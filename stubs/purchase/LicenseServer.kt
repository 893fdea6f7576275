package purchase

/** Stand-in for the store's licence server (not served): it refuses every licence check. */
object LicenseServer {
    const val LICENSED = 0x100
    const val NOT_LICENSED = 0x231

    fun check(packageName: String) = NOT_LICENSED
}
