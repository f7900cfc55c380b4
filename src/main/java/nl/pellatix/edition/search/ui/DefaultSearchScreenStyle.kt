/*
 * Uses every style default from SearchScreenStyles, overriding none of them.
 */
package nl.pellatix.edition.search.ui

object DefaultSearchScreenStyle : SearchScreenStyles
