package nl.pellatix.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Reads a JSON object whose label is not one of the registered subtypes as [defaultType], instead
 * of failing.
 */
internal fun <T> PolymorphicJsonAdapterFactory<T>.withDefaultType(defaultType: Class<out T>): JsonAdapter.Factory =
    JsonAdapter.Factory { type, annotations, moshi ->
        withFallbackJsonAdapter(moshi.adapter<Any>(defaultType)).create(type, annotations, moshi)
    }
