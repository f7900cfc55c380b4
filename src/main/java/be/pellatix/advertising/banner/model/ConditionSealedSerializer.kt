/*
 * Builds the kotlinx.serialization polymorphic serializer for the sealed Condition hierarchy,
 * pairing each of its 19 listed subclasses with that subclass's generated serializer and reading
 * the subclass from a "comparer" field in JSON. The object is itself a function returning the
 * serializer; it delegates to a lambda, so each invocation constructs a new SealedClassSerializer.
 * The file-level suppressions and opt-ins are what let this file call the library-internal
 * constructor that accepts class annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package be.pellatix.advertising.banner.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

// The constructor taking class annotations is internal to kotlinx.serialization;
// it carries the "comparer" class discriminator into the serializer.
internal object ConditionSealedSerializer : () -> KSerializer<Condition> by {
    /**
     * The two arrays are matched by index, so the class at position i must sit beside its own
     * serializer at position i; adding a Condition subtype means inserting it into both arrays at
     * the same place. The serial name is Condition's canonical Java name, and the
     * JsonClassDiscriminator annotation makes "comparer" the field that selects the subtype,
     * overriding the discriminator configured on the Json instance.
     */
    SealedClassSerializer(
        Condition::class.java.canonicalName,
        Condition::class,
        arrayOf(
            Condition.After::class,
            Condition.Before::class,
            Condition.Contains::class,
            Condition.DoesNotContain::class,
            Condition.EndsWith::class,
            Condition.Equals::class,
            Condition.GreaterThan::class,
            Condition.GreaterThanOrEqual::class,
            Condition.LessThan::class,
            Condition.LessThanOrEqual::class,
            Condition.NotEndsWith::class,
            Condition.NotEquals::class,
            Condition.NotStartsWith::class,
            Condition.RegularExpression::class,
            Condition.StartsWith::class,
            Condition.VersionGreaterThan::class,
            Condition.VersionGreaterThanOrEqual::class,
            Condition.VersionLessThan::class,
            Condition.VersionLessThanOrEqual::class
        ),
        arrayOf(
            Condition.After.serializer(),
            Condition.Before.serializer(),
            Condition.Contains.serializer(),
            Condition.DoesNotContain.serializer(),
            Condition.EndsWith.serializer(),
            Condition.Equals.serializer(),
            Condition.GreaterThan.serializer(),
            Condition.GreaterThanOrEqual.serializer(),
            Condition.LessThan.serializer(),
            Condition.LessThanOrEqual.serializer(),
            Condition.NotEndsWith.serializer(),
            Condition.NotEquals.serializer(),
            Condition.NotStartsWith.serializer(),
            Condition.RegularExpression.serializer(),
            Condition.StartsWith.serializer(),
            Condition.VersionGreaterThan.serializer(),
            Condition.VersionGreaterThanOrEqual.serializer(),
            Condition.VersionLessThan.serializer(),
            Condition.VersionLessThanOrEqual.serializer(),
        ),
        arrayOf(JsonClassDiscriminator("comparer"))
    )
}
