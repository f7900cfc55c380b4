/*
 * Adds a Moshi adapter factory that picks a shared adapter instance from the custom JSON
 * annotations on a requested type. Each annotation on the request is checked against a fixed table
 * from annotation class to adapter, and the first match wins. A color annotation on a List type is
 * served by a plain list-of-strings adapter instead.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object MobileEditionMoshiFactory {

    /**
     * Entries are checked in insertion order, and each adapter is a single instance reused for
     * every matching request.
     */
    private val mappings = mapOf(
        JsonAlignContent::class to FlexAlignContentAdapter(),
        JsonFlexDirection::class to FlexDirectionAdapter(),
        JsonFlexWrap::class to FlexWrapAdapter(),
        JsonJustifyContent::class to JustifyContentAdapter(),
        JsonAlignItems::class to AlignItemsAdapter(),
        JsonAlignSelf::class to AlignSelfAdapter(),
        JsonRgbaColor::class to RgbaColorAdapter(),
        JsonScaleType::class to ScaleTypeAdapter(),
        JsonAlignX::class to HorizontalAlignAdapter(),
        JsonAlignY::class to VerticalAlignAdapter(),
        JsonFontReference::class to FontReferenceAdapter()
    )

    private fun adapterForAnnotation(annotation: Annotation) =
        mappings.entries.asSequence().firstOrNull { (key, _) -> key.isInstance(annotation) }
            ?.value

    // Registers a factory that picks the adapter matching one of the custom JSON annotations
    fun addFactories(builder: Moshi.Builder) {
        // Returning null when no annotation matches lets Moshi fall through to its other
        // factories.
        builder.add { type, annotations, moshi ->
            val adapter = annotations.asSequence()
                .map { a ->
                    MobileEditionMoshiFactory.adapterForAnnotation(a)
                }.filterNotNull()
                .firstOrNull()

            when {
                // For lists, RgbaColorAdapter is not used; Moshi's own list-of-strings adapter is used instead
                (Types.getRawType(type) == List::class.java) && (adapter is RgbaColorAdapter) -> {
                    // Requested without annotations, so this factory does not match the request
                    // again and recurse.
                    moshi.adapter<List<String>>(
                        Types.newParameterizedType(
                            List::class.java,
                            String::class.java
                        )
                    )
                }
                else -> adapter
            }
        }
    }
}
