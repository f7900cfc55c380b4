/*
 * Models the archive screen's states: loading, a loaded list, failure, a required app update or an
 * empty archive.
 */
package nl.pellatix.feature.eom.archive

sealed class EomArchiveScreenState {

    data object  Loading  : EomArchiveScreenState()
    /**
     * Only this state carries data, with a nullable selected string beside the list.
     */
    data class Success(val available: List<EomArchiveViewData>, val selected: String?) : EomArchiveScreenState()
    data object Error : EomArchiveScreenState()
    data object UpdateRequired : EomArchiveScreenState()
    data object EmptyArchive : EomArchiveScreenState()
}
