/*
 * A marker type that pairs an input with an output type; it declares no build method.
 */
package be.pellatix.advertising.banner.builder

interface Builder<Input, Output>
