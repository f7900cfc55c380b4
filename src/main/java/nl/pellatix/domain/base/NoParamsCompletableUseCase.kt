/*
 * A parameterless use case whose success result type is fixed to Unit.
 */
package nl.pellatix.domain.base

interface NoParamsCompletableUseCase<ErrorType> : NoParamsResultUseCase<Unit, ErrorType>
