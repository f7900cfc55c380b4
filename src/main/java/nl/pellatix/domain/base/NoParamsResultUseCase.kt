/*
 * Marker type for a parameterless use case, typed by result and error.
 */
package nl.pellatix.domain.base

interface NoParamsResultUseCase<ResultType, ErrorType>
