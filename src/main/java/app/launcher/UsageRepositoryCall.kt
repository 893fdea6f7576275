/*
 * Exposes the repository's fetchUsage as a single invocable suspend call.
 */
package app.launcher

class UsageRepositoryCall(
    private val repository: UsageRepository,
) {
    suspend operator fun invoke() {
        repository.fetchUsage()
    }
}
