/*
 * Applies one conditional config to a nested structure of mutable lists and maps, addressed by a
 * path of JSON primitives. apply walks down the path with getElementAt and makes the change at the
 * last step according to the config kind. On the way back up it writes each altered child into its
 * parent with replaceElementAt. List steps use the primitive's integer value and map steps its
 * string content. The containers are changed in place, and the root passed in is returned.
 */
package be.pellatix.advertising.banner.builder.util

import be.pellatix.advertising.banner.base.util.toJsonElement
import be.pellatix.advertising.banner.model.ConditionalConfig
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Stateless object to manipulate an MutableJsonElement structure based on ConditionalConfigs,
 * returning the altered structure. The given structure is changed in place.
 */
class ConditionalConfigManipulator {

    /**
     * Will return the altered mutableJsonElements, based on the instruction of the conditional config.
     */
    fun apply(mutableElements: Any?,
              conditionalConfig: ConditionalConfig,
    ): Any? = apply(mutableElements, conditionalConfig, conditionalConfig.path)

    /**
     * Each call consumes one path element; for path ["a", 0, "b"] it descends into key "a", then
     * index 0, changes key "b", and rewrites index 0 and key "a" with the results.
     */
    private fun apply(mutableElements: Any?,
                      conditionalConfig: ConditionalConfig,
                      path: List<JsonPrimitive>): Any? {
        // An empty path makes first() throw NoSuchElementException.
        val currentPathElement = path.first()

        if (path.size > 1) {
            // keep diving down to find the end of it
            return replaceElementAt(mutableElements, currentPathElement,
                    apply(getElementAt(mutableElements, currentPathElement), conditionalConfig, path.drop(1)))
        }
        return when (conditionalConfig) {
            is ConditionalConfig.ArrayChange -> arrayChangeValue(mutableElements, conditionalConfig, currentPathElement)
            is ConditionalConfig.Deletion -> deleteValue(mutableElements, conditionalConfig, currentPathElement)
            is ConditionalConfig.Edit -> editValue(mutableElements, conditionalConfig, currentPathElement)
            is ConditionalConfig.New -> newValue(mutableElements, conditionalConfig, currentPathElement)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun replaceElementAt(elements: Any?, path: JsonPrimitive, elementToReplace: Any?): Any? {
        if (elements is MutableList<*>) {
            // Indices outside 0 until size, non-integer steps and non-container elements leave the
            // structure untouched; the cast is only needed to write into a star-projected list.
            path.intOrNull?.takeIf { it >= 0 && it < elements.size }?.let {
                (elements as MutableList<Any?>)[it] = elementToReplace
            }
        } else if (elements is MutableMap<*, *>) {
            path.contentOrNull?.let { (elements as MutableMap<String, Any?>)[it] = elementToReplace }
        }
        return elements
    }

    /**
     * Adds an element to a wrapper of elements. If the underlying wrapper is a array and adding on index 12 when the size is 5, items 5-11
     * will be filled up with 'null' objects
     */
    @Suppress("UNCHECKED_CAST")
    private fun addElementAt(elements: Any?, path: JsonPrimitive, elementToReplace: Any?): Any? {
        if (elements is MutableList<*>) {
            // Unlike replaceElementAt, any non-negative index is accepted, and an index below size
            // overwrites the existing entry instead of inserting; e.g. size 2 and index 4 pads
            // indices 2 and 3 with null and sets index 4.
            path.intOrNull?.takeIf { it >= 0 }?.let { position ->
                (elements as MutableList<Any?>).apply {
                    while (position >= size) {
                        add(size, null)
                    }
                }[position] = elementToReplace
            }
        } else if (elements is MutableMap<*, *>) {
            path.contentOrNull?.let { (elements as MutableMap<String, Any?>)[it] = elementToReplace }
        }
        return elements
    }

    private fun deleteElementAt(elements: Any?, path: JsonPrimitive): Any? {
        if (elements is MutableList<*>) {
            path.intOrNull?.takeIf { it >= 0 && it < elements.size }?.let {
                // Removing from a list shifts later entries down by one.
                elements.removeAt(it)
            }
        } else if (elements is MutableMap<*, *>) {
            path.contentOrNull?.let { elements.remove(it) }
        }
        return elements
    }

    private fun getElementAt(elements: Any?, path: JsonPrimitive): Any? {
        return if (elements is MutableList<*>) {
            path.intOrNull
                    ?.takeIf { it >= 0 && it < elements.size }
                    ?.let { elements.getOrNull(it) }
        } else if (elements is MutableMap<*, *>) {
            path.contentOrNull?.let { elements[it] }
        } else {
            null
        }
    }

    /**
     * Here path names the array itself and the config's index names the entry inside it. A
     * Deletion item removes that entry only if its lhs matches. A New item is written there
     * through addElementAt even if the entry exists. Any other item leaves the array as is. A null
     * index becomes JsonNull and changes nothing.
     */
    private fun arrayChangeValue(elements: Any?, conditionalConfig: ConditionalConfig.ArrayChange, path: JsonPrimitive): Any? {
        val newArrayValue = conditionalConfig.item.let { item ->
            when (item) {
                is ConditionalConfig.Deletion -> getElementAt(elements, path).let { deleteValue(it, item, JsonPrimitive(conditionalConfig.index?.toInt())) }
                is ConditionalConfig.New -> getElementAt(elements, path).let { addElementAt(it, JsonPrimitive(conditionalConfig.index?.toInt()), item.rhs) }
                else -> getElementAt(elements, path)
            }
        }
        return replaceElementAt(elements, path, newArrayValue)
    }

    private fun editValue(elements: Any?, conditionalConfig: ConditionalConfig.Edit, path: JsonPrimitive): Any? {
        // A null lhs, or one that differs from the current value compared as JSON, returns the
        // elements unchanged.
        return conditionalConfig.lhs
            ?.takeIf { it == getElementAt(elements, path).toJsonElement() }
            ?.let { replaceElementAt(elements, path, conditionalConfig.rhs) }
            ?: elements
    }

    private fun newValue(elements: Any?, conditionalConfig: ConditionalConfig.New, path: JsonPrimitive): Any? {
        // Writes only when getElementAt finds nothing, so an existing value is kept, while a map
        // key holding null or a list index past the end is filled with rhs.
        return getElementAt(elements, path)
                ?.let { elements }
                ?: this.addElementAt(elements, path, conditionalConfig.rhs)
    }

    private fun deleteValue(elements: Any?, conditionalConfig: ConditionalConfig.Deletion, path: JsonPrimitive): Any? {
        return conditionalConfig.lhs
            ?.takeIf { it == getElementAt(elements, path).toJsonElement() }
            ?.let { deleteElementAt(elements, path) }
            ?: elements
    }
}
