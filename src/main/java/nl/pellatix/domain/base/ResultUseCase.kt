/*
 * Marker type for a use case, typed by parameters, result and error.
 */
package nl.pellatix.domain.base

interface ResultUseCase<Params, ResultType, ErrorType>
