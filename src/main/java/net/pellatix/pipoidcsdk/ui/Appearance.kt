/*
 * Enumerates three appearance choices: DEFAULT, LIGHT and DARK.
 */
package net.pellatix.pipoidcsdk.ui

enum class Appearance {
    DEFAULT,
    LIGHT,
    DARK
}
