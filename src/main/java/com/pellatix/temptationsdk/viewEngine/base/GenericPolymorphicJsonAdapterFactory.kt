/*
 * Wraps Moshi's polymorphic factory so a base type can be described with a builder: map collects
 * label-to-subtype pairs in insertion order, build folds them onto
 * PolymorphicJsonAdapterFactory.of for the chosen key, and create forwards every Moshi request to
 * the resulting factory.
 */
package com.pellatix.temptationsdk.viewEngine.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reads a base type whose subtype is named by a key in the JSON object (e.g. "kind"). Several
 * labels may map to one subtype. Hands the work to moshi-adapters' PolymorphicJsonAdapterFactory.
 */
internal class GenericPolymorphicJsonAdapterFactory<T> private constructor(
    private val delegate: PolymorphicJsonAdapterFactory<T>
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        delegate.create(type, annotations, moshi)

    class Builder<T>(private val baseType: Class<T>) {
        private var key: String = Constants.Template.KIND
        // Mapping a label again replaces its earlier subtype, because the map keeps one value per
        // label.
        private val subtypes = linkedMapOf<String, Class<out T>>()

        // Call setKey before build; a factory already built keeps the key it was built with.
        fun setKey(key: String) = apply { this.key = key }

        fun map(label: String, subtype: Class<out T>) = apply { subtypes[label] = subtype }

        fun build(): GenericPolymorphicJsonAdapterFactory<T> = GenericPolymorphicJsonAdapterFactory(
            subtypes.entries.fold(PolymorphicJsonAdapterFactory.of(baseType, key)) { factory, (label, subtype) ->
                factory.withSubtype(subtype, label)
            }
        )
    }
}
