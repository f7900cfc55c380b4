package dev.belritec.navigation.reimagined

/**
 * Builds a key for the view model store provider of the host with [hostId].
 */
fun viewModelStoreProviderKey(hostId: NavHostId): String {
    return "dev.belritec.navigation.reimagined.key:${hostId}"
}

/**
 * Builds a key for the saved state of the entry [entryId] within the host [hostId].
 */
fun savedStateKey(hostId: NavHostId, entryId: NavId): String {
    // Same prefix as the host key. The trailing entryId segment keeps each entry's key distinct.
    return "dev.belritec.navigation.reimagined.key:${hostId}:${entryId}"
}
