/*
 * Top bar heights; a JSON value must equal a constant name.
 */
package nl.pellatix.data.datamodel

enum class TopBarHeight {

    regular,

    large,
}
