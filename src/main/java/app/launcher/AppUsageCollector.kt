package app.launcher

/**
 * Stores an [AppUsageEntry] for each of the provided [appUses], creating missing [AppUseId] rows first
 */
class AppUsageCollector(
    private val repository: UsageRepository,
    private val appUses: Collection<AppUse>,
    private val offset: Int,
) {

    suspend operator fun invoke() {
        // load all known ids at once, so lookups below don't hit the database
        val appUseIds = repository.getAllAppUseIds()
        val idByPackage: MutableMap<String, Long> = mutableMapOf()
        appUseIds.forEach {
            idByPackage[it.packageName] = it.id
        }

        // Build usage item list
        val usageList = mutableListOf<AppUsageEntry>()
        for (appUse in appUses) {

            val packageName = appUse.packageName
            // If no id exists yet, insert a new row and use the generated id
            val appUseId =
                idByPackage[packageName] ?: repository.insertAppUseId(AppUseId(packageName, 0L)).let {
                    // Caching the new id means a package repeated in appUses gets only one
                    // inserted row; later entries reuse this id.
                    idByPackage[packageName] = it
                    it
                }

            // Every entry gets the same offset passed to the constructor.
            usageList.add(AppUsageEntry(offset, appUseId, appUse.id, appUse.rawData.convert()))
        }
        // All entries are written in one call after the loop, so nothing is stored if an id insert
        // fails midway.
        repository.insertAppUsageEntries(usageList)
    }
}
