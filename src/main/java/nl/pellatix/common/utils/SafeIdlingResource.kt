/*
 * Hands out one SafeIdlingResource per name from a companion map, each wrapping a
 * CountingIdlingResourceDelegate around an Espresso CountingIdlingResource of that name;
 * mainInstance always asks for the name MainIdlingResource.
 */
package nl.pellatix.common.utils

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * Named idling resource; [increment] and [decrement] are no-ops.
 */
class SafeIdlingResource internal constructor(
    private val idlingResourceDelegate: IdlingResourceDelegate,
) {

    fun increment() {

    }

    fun decrement() {

    }

    companion object {

        private val idlingResources: MutableMap<String, SafeIdlingResource> = mutableMapOf()

        /**
         * The first lookup for a name creates and stores the instance, so later calls, including
         * repeated mainInstance reads, return that same object.
         */
        private fun getInstance(name: String): SafeIdlingResource {
            return idlingResources[name] ?: run {
                idlingResources[name] =
                    SafeIdlingResource(CountingIdlingResourceDelegate(CountingIdlingResource(name)))
                idlingResources[name]
                    ?: throw IllegalStateException("Unable to create idling resource with given name")
            }
        }

        val mainInstance: SafeIdlingResource
            get() = getInstance("MainIdlingResource")
    }
}
