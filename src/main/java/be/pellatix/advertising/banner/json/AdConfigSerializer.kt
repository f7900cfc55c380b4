/*
 * Wraps a kotlinx.serialization Json instance that reads ad configuration, including polymorphic
 * Condition and ConditionalConfig values whose subtype is picked by a "provider" field. Callers
 * pass the target type's deserializer together with either raw text or an already parsed
 * JsonElement. parseToJsonElement lets a document be parsed once so that its parts can be decoded
 * separately.
 */
package be.pellatix.advertising.banner.json

import be.pellatix.advertising.banner.model.Condition
import be.pellatix.advertising.banner.model.ConditionalConfig
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * The Json instance is a constructor parameter with this configured default. A caller that passes
 * its own instance replaces all of the settings below.
 */
class AdConfigSerializer(
    private val instance: Json = Json {
        /**
         * Fields that the model classes don't declare are skipped instead of failing decoding.
         */
        ignoreUnknownKeys = true
        /**
         * Lenient mode also accepts relaxed JSON such as unquoted keys and string values.
         */
        isLenient = true
        /**
         * The subtype is chosen from the "provider" key rather than the library's default "type"
         * key. This applies to both polymorphic hierarchies below.
         */
        classDiscriminator = "provider"

        serializersModule = SerializersModule {
            // Where a Condition is expected, only these registered subclasses can be decoded, each
            // matched by its serial name.
            polymorphic(Condition::class) {
                subclass (Condition.Equals::class, Condition.Equals.serializer())
                subclass (Condition.NotEquals::class, Condition.NotEquals.serializer())
                subclass (Condition.Contains::class, Condition.Contains.serializer())
                subclass (Condition.DoesNotContain::class, Condition.DoesNotContain.serializer())
                subclass (Condition.LessThan::class, Condition.LessThan.serializer())
                subclass (Condition.LessThanOrEqual::class, Condition.LessThanOrEqual.serializer())
                subclass (Condition.GreaterThan::class, Condition.GreaterThan.serializer())
                subclass (Condition.GreaterThanOrEqual::class, Condition.GreaterThanOrEqual.serializer())
                subclass (Condition.RegularExpression::class, Condition.RegularExpression.serializer())
                subclass (Condition.StartsWith::class, Condition.StartsWith.serializer())
                subclass (Condition.EndsWith::class, Condition.EndsWith.serializer())
                subclass (Condition.Before::class, Condition.Before.serializer())
                subclass (Condition.After::class, Condition.After.serializer())
                subclass (Condition.VersionLessThan::class, Condition.VersionLessThan.serializer())
                subclass (Condition.VersionLessThanOrEqual::class, Condition.VersionLessThanOrEqual.serializer())
                subclass (Condition.VersionGreaterThan::class, Condition.VersionGreaterThan.serializer())
                subclass (Condition.VersionGreaterThanOrEqual::class, Condition.VersionGreaterThanOrEqual.serializer())
                // Unknown or missing providers are read as an equality condition
                default { Condition.Equals.serializer() }
            }
                                   // Unlike Condition, this hierarchy has no default registered. A
                                   // ConditionalConfig whose provider is missing or unregistered
                                   // makes decoding throw.
                                   polymorphic(ConditionalConfig::class) {
                subclass(ConditionalConfig.ArrayChange::class, ConditionalConfig.ArrayChange.serializer())
                subclass(ConditionalConfig.Deletion::class, ConditionalConfig.Deletion.serializer())
                subclass(ConditionalConfig.New::class, ConditionalConfig.New.serializer())
                subclass(ConditionalConfig.Edit::class, ConditionalConfig.Edit.serializer())
            }
        }
    }
) {
    // Decoding errors propagate from the library as exceptions, since nothing is caught here.
    fun <T> parse(deserializer: DeserializationStrategy<T>, string: String): T = instance.decodeFromString(deserializer, string)

    fun <T> parse(deserializer: DeserializationStrategy<T>, jsonElement: JsonElement): T = instance.decodeFromJsonElement(deserializer, jsonElement)

    fun parseToJsonElement(staticConfig: String): JsonElement {
        return instance.parseToJsonElement(staticConfig)
    }

}
