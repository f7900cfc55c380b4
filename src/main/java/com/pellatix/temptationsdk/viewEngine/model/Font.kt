package com.pellatix.temptationsdk.viewEngine.model

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import com.pellatix.temptationsdk.data.model.Version
import com.squareup.moshi.JsonClass

/**
 * To use Custom Fonts, define a Version, Font resource name mapping for Android using [customAndroidFontVersions].
 * If those versions don't satisfy the minimum Android version for your project, make sure to define a fallback for
 * systems that do no support custom fonts. This should contain a value for [androidFont] and optionally [androidFontStyle]
 */
@JsonClass(generateAdapter = true)
data class Font(
    // Overrides to the system font to use on Android.
    var androidFont: String?,
    // Overrides to the default system font styling on Android.
    var androidFontStyle: String?,
    // Overrides to the system font to use on iOS.
    var iosFont: String?,
    // Custom font to use on Android from version X
    var customAndroidFontVersions: Map<String, String>?
) {
    /**
     * Fields set in the argument win; null fields keep this instance's values.
     */
    fun overrideNonNullParams(font: Font) = Font(
        font.androidFont ?: this.androidFont,
        font.androidFontStyle ?: this.androidFontStyle,
        font.iosFont ?: this.iosFont,
        font.customAndroidFontVersions ?: this.customAndroidFontVersions,
    )

    /**
     * Custom fonts are only tried on API 26 and above, where Resources.getFont exists.
     */
    fun typeface(resources: Resources, appVersion: Version, appPackage: String): Typeface {
        val customFont = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            customTypeface(resources, appVersion, appPackage)
        } else {
            null
        }

        // A missing custom font falls back to the system font and style.
        return customFont ?: systemTypeface()
    }

    private fun systemTypeface(): Typeface {
        // An unknown style name throws from valueOf, and a null style means style 0, which is
        // normal.
        val style = androidFontStyle?.let { FontStyle.valueOf(it).style } ?: 0
        return Typeface.create(androidFont, style)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun customTypeface(resources: Resources, appVersion: Version, appPackage: String): Typeface? {
        // Without a mapping there is no custom font, so the caller uses the system font.
        val userMapping = customAndroidFontVersions ?: return null

        // Only keys at or below the app version qualify, and the highest one wins; for app
        // version 3.0 with keys 2.0 and 2.5, 2.5 is chosen.
        val versionName = userMapping.keys
            .filter { keyVersion -> appVersion >= Version.fromString(keyVersion) }
            .sortedWith { version1, version2 -> compareVersionStrings(version1, version2) }
            .takeIf { list -> list.isNotEmpty() }
            ?.last() ?: return null

        // The name is never null here because versionName comes from the mapping's own keys.
        val resourceId = resources.getIdentifier(userMapping[versionName], "font", appPackage)
        // An unknown font name gives resource id 0, which makes getFont throw; that case returns
        // null.
        return try {
            resources.getFont(resourceId);
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private fun compareVersionStrings(version1: String, version2: String): Int {
        val first = Version.fromString(version1)
        val second = Version.fromString(version2)
        return first.compareTo(second)
    }
}
