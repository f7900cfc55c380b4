/*
 * Wraps any failure raised while parsing properties in one unchecked type.
 */
package be.pellatix.advertising.banner.base

class ParsingException(originalException: Exception) : RuntimeException(originalException)
