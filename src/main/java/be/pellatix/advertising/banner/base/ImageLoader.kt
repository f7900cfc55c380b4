/*
 * Marker interface with no members, flagged with InDocumentation.
 */
package be.pellatix.advertising.banner.base

import be.pellatix.advertising.banner.base.annotation.InDocumentation

@InDocumentation
interface ImageLoader
