/*
 * Light and dark appearance, each carrying its lowercase string form.
 */
package com.pellatix.temptationsdk.data.model

enum class Appearance(val appearance: String) {
    LIGHT("light"),
    DARK("dark"),
}
