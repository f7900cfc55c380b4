/*
 * A use case with parameters whose success result type is fixed to Unit.
 */
package nl.pellatix.domain.base

interface CompletableUseCase<Params, ErrorType> : ResultUseCase<Params, Unit, ErrorType>
