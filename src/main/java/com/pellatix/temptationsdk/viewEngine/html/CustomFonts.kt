package com.pellatix.temptationsdk.viewEngine.html

import android.content.res.Resources
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class CustomFonts {
    companion object {
        /**
         * Shared process-wide across all web views; adding the same font twice stores a duplicate
         * URL.
         */
        private val fontsForFamily = HashMap<String, MutableList<String>>()

        internal fun getFontsForFamily(): MutableMap<String, MutableList<String>> {
            return fontsForFamily
        }

        /**
         * Adds a custom font from the project's resources to a family.
         *
         * Custom fonts are passed to paywalls so they can be referenced in html.
         * The font added will be passed to the paywall as an absolute url.
         *
         * Example:
         *
         * ```
         * addResourceFont("sourceSans", resources, R.font.source_sans_regular, "truetype")
         * ```
         *
         * It can be referenced in html as:
         *
         * ```
         * font-family: sourceSans;
         * ```
         *
         * @param fontFamily String: family name by which the font will be referenced in your paywall.
         * @param resources Resources: the application's resources.
         * @param resourceId Int: the id of the resource. You can use the generated `R` class.
         * @param format String: the font's file format (for example: "truetype").
         */
        fun addResourceFont(
            fontFamily: String,
            resources: Resources,
            resourceId: Int,
            format: String
        ) {
            // Missing families get a new list registered before the add, so later lookups see the
            // same list.
            val fonts: MutableList<String>? = getFontsForFamily()[fontFamily]

            val fontsToModify = fonts ?: mutableListOf()
            if (fonts == null) {
                getFontsForFamily()[fontFamily] = fontsToModify
            }

            // Only the entry name is kept, so the resource's file extension is not part of the
            // URL.
            val fileName = resources.getResourceEntryName(resourceId)
            // The android_res scheme lets the WebView load the font straight from packaged
            // resources.
            val font = "file:///android_res/font/$fileName"
            fontsToModify.add(font)
        }

        /**
         * Adds a custom font from the app's assets folder to a family.
         *
         * Custom fonts are passed to paywalls so they can be referenced in html.
         * The font added will be passed to the paywall as an absolute url.
         *
         * Example:
         *
         * ```
         * addAssetFont("sourceSans", "/font/source_sans_regular.ttf")
         * ```
         *
         * It can be referenced in html as:
         *
         * ```
         * font-family: sourceSans;
         * ```
         *
         * @param fontFamily String: family name by which the font will be referenced in your paywall.
         * @param asset String: path of the font inside the assets folder, starting with "/".
         */
        fun addAssetFont(fontFamily: String, asset: String) {
            val fonts: MutableList<String>? = getFontsForFamily()[fontFamily]

            val fontsToModify = fonts ?: mutableListOf()
            if (fonts == null) {
                getFontsForFamily()[fontFamily] = fontsToModify
            }

            // The asset path is appended directly, so it must start with "/" to form a valid URL.
            val fontPath = "file:///android_asset$asset"
            fontsToModify.add(fontPath)
        }

        /**
         * Converts the font list to a valid JSON string to pass as JS to the paywall.
         * @see [CustomFontsJSONAdapter]
         */
        fun jsonString(): String {
            // The custom adapter takes precedence and writes each URL as an object instead of a
            // plain string.
            val moshi: Moshi = Moshi.Builder()
                .add(CustomFontsJSONAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
            val type = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                )
            )
            val adapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(type)
            // With no fonts registered this yields "{}", so the page still receives a valid
            // object.
            return adapter.toJson(getFontsForFamily())
        }
    }
}
