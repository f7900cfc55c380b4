/*
 * Sets up the Moshi configuration used to parse page rendering definitions and lazily builds map
 * adapters from it. moshiParserInstance adds polymorphic header decoration and title effect
 * adapters keyed on a "type" field, the date and Uri adapters, color support and reflective Kotlin
 * adapters. Each map adapter calls it once, on first use.
 */
package nl.pellatix.notifications

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import nl.pellatix.data.datamodel.ArgbColorAdapter
import nl.pellatix.data.datamodel.PageRenderingDefinition
import nl.pellatix.data.datamodel.eom.MobileEditionMoshiFactory

object PageRenderingParser {

    /**
     * Built on first access and then reused; the default lazy mode is synchronized, so concurrent
     * first callers share one adapter.
     */
    val mapAnyAnyAdapter: JsonAdapter<Map<Any, Any>> by lazy {
        // Kotlin generics are erased at runtime, so Moshi needs this explicit parameterized Type
        // to choose the key and value adapters.
        val type =
            Types.newParameterizedType(Map::class.java, Any::class.java, Any::class.java)
        moshiParserInstance().adapter<Map<Any, Any>>(type)
    }

    private val mapStringStringAdapter: JsonAdapter<Map<String, String>> by lazy {
        val type =
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        moshiParserInstance().adapter<Map<String, String>>(type)
    }

    private val mapStringAnyAdapter: JsonAdapter<Map<String, Any>> by lazy {
        val type =
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        moshiParserInstance().adapter<Map<String, Any>>(type)
    }


    fun moshiParserInstance(): Moshi {
        // Every call builds a fresh Moshi. Adapters added earlier are tried first, so the
        // polymorphic, Date and Uri adapters are checked before the reflective
        // KotlinJsonAdapterFactory. An unlisted type label such as "wave" decodes to the Unknown
        // subtype.
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(PageRenderingDefinition.HeaderDecoration::class.java, "type")
                    .withSubtype(
                        PageRenderingDefinition.HeaderDecoration.LineDecoration::class.java,
                        "line"
                    )
                    .withDefaultType(PageRenderingDefinition.HeaderDecoration.Unknown::class.java)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(PageRenderingDefinition.TitleEffect::class.java, "type")
                    .withSubtype(
                        PageRenderingDefinition.TitleEffect.AmpersandEffect::class.java,
                        "ampersand"
                    )
                    .withSubtype(
                        PageRenderingDefinition.TitleEffect.TypefaceEffect::class.java,
                        "specialFont"
                    )
                    .withDefaultType(PageRenderingDefinition.TitleEffect.Unknown::class.java)
            )
            .add(Date::class.java, TimestampAdapter())
            .add(Uri::class.java, UriAdapter())
            .add(ArgbColorAdapter.FACTORY)
            .add(KotlinJsonAdapterFactory())
            .apply {
                MobileEditionMoshiFactory.addFactories(this)
            }
            .build()
    }
}
