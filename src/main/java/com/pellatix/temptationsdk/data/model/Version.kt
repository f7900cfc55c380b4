/*
 * Holds a three-part numeric version that orders part by part and parses from dotted text,
 * treating any absent or non-numeric part as zero.
 */
package com.pellatix.temptationsdk.data.model

class Version(public val major: Int, public val minor: Int, public val patch: Int) : Comparable<Version> {

    /** Compares two versions by major, then minor, then patch number */
    override operator fun compareTo(other: Version): Int {
        // The first differing part decides the sign, e.g. 10.0.0 against 9.5.1 returns 1 without
        // looking at minor or patch.
        if (major != other.major) {
            return major - other.major
        }
        if (minor != other.minor) {
            return minor - other.minor
        }
        return patch - other.patch
    }

    public override fun equals(other: Any?): Boolean {
        return other != null && other is Version && major == other.major && minor == other.minor && patch == other.patch
    }

    public companion object {
        /** Parses the version passed as string in the format number.number.number, e.g. 1.2.0; missing or non-numeric parts become 0 */
        public fun fromString(s: String): Version {
            val parts: List<String> = s.split(".")
            val major = if (parts.isNotEmpty()) {
                stringNumberToInt(parts[0])
            } else {
                0
            }
            val minor = if (parts.size > 1) {
                stringNumberToInt(parts[1])
            } else {
                0
            }
            val patch = if (parts.size > 2) {
                stringNumberToInt(parts[2])
            } else {
                0
            }
            return Version(major, minor, patch)
        }

        private fun stringNumberToInt(value: String): Int {
            // toIntOrNull accepts a leading sign, so "-1" stays -1 rather than becoming 0.
            return value.toIntOrNull() ?: 0
        }
    }
}
