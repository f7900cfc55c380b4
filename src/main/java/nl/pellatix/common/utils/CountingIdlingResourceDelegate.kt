/*
 * Holds an Espresso CountingIdlingResource behind the IdlingResourceDelegate interface and adds no
 * members of its own.
 */
package nl.pellatix.common.utils

import androidx.test.espresso.idling.CountingIdlingResource

internal class CountingIdlingResourceDelegate(
    private val backingIdlingResource: CountingIdlingResource,
) : IdlingResourceDelegate {

}
