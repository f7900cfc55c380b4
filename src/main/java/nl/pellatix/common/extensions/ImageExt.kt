/*
 * Chooses an image URL from a map whose keys are tagged with a kind and a size. Only numerically
 * sized square entries are considered, and the fallback is returned when the map is null or none
 * qualify.
 */
package nl.pellatix.common.extensions

fun Map<String, String>?.firstRecommendedImageUrl(minSize: Int, maxSize: Int, fallback: String): String {
    if (this == null) return fallback

    // The numeric pattern is tried first, so "square_200" yields size 200. A key like
    // "square_large" matches only the named pattern.
    val builtInOnes = Regex("([a-z]+)_(\\d+)")
    val namedOnes = Regex("([a-z]+)_([a-z]+)")

    val allUrls = entries.map { entry ->
        when (val result = builtInOnes.find(entry.key) ?: namedOnes.find(entry.key)) {
            null -> UrlDescription.OtherUrlDescription(entry.key, entry.value)
            else -> {
                val slope = result.groupValues[1]
                val leftOf = result.groupValues[2]
                val rightOf = leftOf.toIntOrNull()
                if (slope == "square" && rightOf != null) {
                    UrlDescription.SquareUrlDescription(slope, entry.value, rightOf)
                } else {
                    UrlDescription.OtherUrlDescription(slope, entry.value, leftOf)
                }
            }
        }
    }

    val squareUrls = allUrls.filterIsInstance<UrlDescription.SquareUrlDescription>().sortedBy { it.size }

    // The largest square size within minSize..maxSize wins; otherwise the smallest above maxSize;
    // otherwise the largest below minSize. For sizes 100, 300 and 800, a range of 200..400 picks
    // 300, 400..600 picks 800, and 900..1000 picks 800.
    return (squareUrls.lastOrNull { it.size in minSize..maxSize }
        ?: squareUrls.firstOrNull { it.size > maxSize }
        ?: squareUrls.filter { it.size < minSize }.run { maxByOrNull { it.size } })?.url
        ?: fallback
}
