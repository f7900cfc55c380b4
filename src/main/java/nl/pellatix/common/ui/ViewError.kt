package nl.pellatix.common.ui

/**
 * Errors a screen can show; UpdateRequired carries no data, so it is a singleton.
 */
abstract class ViewError {
    object UpdateRequired : ViewError()

    /** Any other failure (what [nl.pellatix.domain.base.mapGeneralViewErrorOrElse]'s callers fall back to). */
    object Other : ViewError()
}
