/*
 * Module-internal interface with no members, implemented by CountingIdlingResourceDelegate.
 */
package nl.pellatix.common.utils

internal interface IdlingResourceDelegate {

}
