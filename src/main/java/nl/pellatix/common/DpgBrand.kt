/*
 * Maps each brand to its flavour text and offers lookup by flavour, membership checks and a
 * display name.
 */
package nl.pellatix.common

/**
 * The brands the app is built for; each build flavour names one of them.
 */
enum class DpgBrand(val flavour: String) {
    DeMorgen("demorgen"),
    Humo("humo"),
    Libelle("libelle"),
    Margriet("margriet"),
    Parool("parool"),
    Trouw("trouw"),
    Volkskrant("volkskrant");

    companion object {
        /** The brand of a build flavour; an unknown flavour throws [NoSuchElementException]. */
        fun fromFlavour(flavour: String): DpgBrand = entries.first { it.flavour == flavour }
    }
}

/** True when this brand is one of [brands]. */
fun DpgBrand.any(vararg brands: DpgBrand): Boolean = this in brands

/** The brand's name as readers see it. */
fun DpgBrand.fullName(): String = when (this) {
    // Only this entry needs a spaced name; every other brand returns its enum name unchanged.
    DpgBrand.DeMorgen -> "De Morgen"
    else -> name
}
