/*
 * Closed set of error kinds that generateGeneralDomainError produces from HTTP codes, timeouts and
 * other failures; each one is a singleton.
 */
package nl.pellatix.domain.base

sealed class GeneralDomainError : DomainError() {
    data object BackendError : GeneralDomainError()
    data object BackendUnavailable : GeneralDomainError()
    data object LoginRequired : GeneralDomainError()
    data object NoConnection : GeneralDomainError()
    data object Other : GeneralDomainError()
    data object UpdateRequired : GeneralDomainError()
}
