/*
 * Defines serializable, parcelable rules that each test one input against the stored `value`
 * string, with the JSON "comparer" key picking the subclass by its serial name. Callers hand an
 * input to `matches`. Nearly every subclass rejects a non-null input that is not a String;
 * Contains and DoesNotContain also accept lists. Numeric rules go through comparisonAsFloat and
 * version rules through comparisonAsVersion. Both return null when either side cannot be parsed,
 * and the trailing `== true` turns that null into false, so bad data never throws from `matches`.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.asDate
import be.pellatix.advertising.banner.builder.util.VersionComparator
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
@JsonClassDiscriminator(discriminator = "comparer")
sealed class Condition : Parcelable {
    /**
     * Carried along with each rule; no `matches` implementation here reads it.
     */
    abstract val field: String
    abstract fun matches(fieldValue: Any?): Boolean

    /**
     * Gives a negative, zero or positive compareTo of both strings parsed as Float, or null if
     * either is null or not a number. For example, "2.5" against "10" is negative, while plain
     * string order would put "2.5" after "10".
     */
    protected fun comparisonAsFloat(leftStr: String?, rightStr: String?): Int? {
        return leftStr?.toFloatOrNull()?.let { left ->
            rightStr?.toFloatOrNull()?.let { right ->
                left.compareTo(right)
            }
        }
    }

    /**
     * Works like comparisonAsFloat but parses with VersionComparator's convertToVersion. It
     * returns null when either string is null or converts to null.
     */
    protected fun comparisonAsVersion(leftStr: String?, rightStr: String?): Int? {
        return leftStr?.let { with(VersionComparator) { it.convertToVersion() } }?.let { left ->
            rightStr?.let { with(VersionComparator) { it.convertToVersion() } }?.let { right ->
                left.compareTo(right)
            }
        }
    }

    @Parcelize
    @Serializable
    @SerialName("af")
    data class After(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            // The input only gates the result: a non-string fails, but the string itself is never
            // compared. The outcome depends on the current clock.
            if (fieldValue != null && fieldValue !is String) return false

            // True once now is past the parsed `value` date. A null `value` or a null `asDate`
            // result gives false.
            return value?.asDate()?.let { Date().after(it) } ?: false
        }
    }

    @Parcelize
    @Serializable
    @SerialName("bf")
    data class Before(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Mirror of After: true while now is still earlier than the parsed date, and false
            // when there is no date.
            return value?.asDate()?.let { Date().before(it) } ?: false
        }
    }

    @Parcelize
    @Serializable
    @SerialName("in")
    data class Contains(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            return when {
                // The null input shares the string branch: the cast yields null, the safe call
                // stops, and the result is false. A null `value` is false as well.
                fieldValue == null || fieldValue is String -> value?.let { (fieldValue as String?)?.contains(it) } == true
                // For lists, membership means an element equal to `value`, not a substring. For
                // example, a list holding "ab" does not contain "a".
                fieldValue is List<*> -> value?.let { fieldValue.contains(it) } == true
                else -> false
            }
        }
    }

    @Parcelize
    @Serializable
    @SerialName("!in")
    data class DoesNotContain(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            return when {
                // A null input or null `value` yields null, which compares to false. So a missing
                // field does not satisfy "does not contain".
                fieldValue == null || fieldValue is String -> value?.let { (fieldValue as String?)?.contains(it)?.not() } == true
                fieldValue is List<*> -> value?.let { fieldValue.contains(it).not() } == true
                else -> false
            }
        }
    }

    @Parcelize
    @Serializable
    @SerialName("ew")
    data class EndsWith(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // A null input or null `value` leaves a null result, which counts as false.
            return value?.let { (fieldValue as String?)?.endsWith(it) } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("eq")
    data class Equals(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Kotlin's nullable `equals` is null-safe, so a null input equals a null `value` and
            // this returns true.
            return (fieldValue as String?).equals(value)
        }
    }

    @Parcelize
    @Serializable
    @SerialName("gt")
    data class GreaterThan(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Example: "10" against "9.5" compares positive, so true. An input like "abc" parses
            // to null, giving false.
            return comparisonAsFloat(fieldValue as String?, value)?.let { it > 0 } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("gte")
    data class GreaterThanOrEqual(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            return comparisonAsFloat(fieldValue as String?, value)?.let { it >= 0 } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("lt")
    data class LessThan(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            return comparisonAsFloat(fieldValue as String?, value)?.let { it < 0 } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("lte")
    data class LessThanOrEqual(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Example: "3" against "3.0" parse to equal floats, so true, even though the strings
            // differ.
            return comparisonAsFloat(fieldValue as String?, value)?.let { it <= 0 } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("!ew")
    data class NotEndsWith(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Unlike EndsWith, a null input counts as not ending with `value` and gives true. A
            // null `value` still gives false.
            return value?.let { (fieldValue as String?)?.endsWith(it) != true } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("!eq")
    data class NotEquals(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Example: a null input with a non-null `value` gives true. Both null gives false.
            return (fieldValue as String?).equals(value).not()
        }
    }

    @Parcelize
    @Serializable
    @SerialName("!sw")
    data class NotStartsWith(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Same null handling as NotEndsWith: a null input passes, a null `value` fails.
            return value?.let { (fieldValue as String?)?.startsWith(it) != true } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("regEx")
    data class RegularExpression(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // A malformed pattern makes toRegex throw, and that is caught as false. `matches`
            // needs the whole string to fit the pattern, so "a" does not match input "abc".
            return try {
                value?.toRegex()?.let { (fieldValue as String?)?.matches(it) }
            } catch (e: Exception) {
                false
            } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("sw")
    data class StartsWith(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // A null input or null `value` leaves null, so the result is false.
            return value?.let { (fieldValue as String?)?.startsWith(it) } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("gtv")
    data class VersionGreaterThan(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // When either side fails to convert, this and VersionLessThanOrEqual are both false,
            // so the two are not complements.
            return comparisonAsVersion(fieldValue as String?, value)?.let { it > 0 } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("gtev")
    data class VersionGreaterThanOrEqual(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            return comparisonAsVersion(fieldValue as String?, value)?.let { it >= 0 } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("ltv")
    data class VersionLessThan(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            // Strictly below the target version. An unconvertible input or `value` gives false, as
            // in the other version rules.
            return comparisonAsVersion(fieldValue as String?, value)?.let { it < 0 } == true
        }
    }

    @Parcelize
    @Serializable
    @SerialName("ltev")
    data class VersionLessThanOrEqual(override val field: String, val value: String?): Condition() {
        override fun matches(fieldValue: Any?): Boolean {
            if (fieldValue != null && fieldValue !is String) return false

            return comparisonAsVersion(fieldValue as String?, value)?.let { it <= 0 } == true
        }
    }
}
