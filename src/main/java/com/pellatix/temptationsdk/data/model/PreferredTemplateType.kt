package com.pellatix.temptationsdk.data.model

/**
 * Template type preferred by the client; [apiValue] is the value used towards the API.
 */
enum class PreferredTemplateType(val apiValue: String) {
    /**
     * The enum constant name is not what is sent; apiValue is.
     */
    NATIVE("native"),
    HTML("html"),
}
