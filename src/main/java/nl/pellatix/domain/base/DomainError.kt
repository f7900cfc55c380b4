/*
 * Abstract root type for errors reported by the domain layer.
 */
package nl.pellatix.domain.base

abstract class DomainError
