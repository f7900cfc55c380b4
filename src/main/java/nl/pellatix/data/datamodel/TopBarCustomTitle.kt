/*
 * Top bar title variants; Moshi matches JSON strings to constant names.
 */
package nl.pellatix.data.datamodel

enum class TopBarCustomTitle {

    logo,

    opinieEnDebat,

    zeno,

    regular,

    cultuurEnMedia,

    duurzaamheidEnNatuur,

    letterEnGeest,

    religieEnFilosofie,
}
