/*
 * Light and dark appearance, each carrying a string equal to its name.
 */
package com.pellatix.temptationsdk.viewEngine.model

enum class Appearance(var appearance: String) {
    light("light"),
    dark("dark")
}
