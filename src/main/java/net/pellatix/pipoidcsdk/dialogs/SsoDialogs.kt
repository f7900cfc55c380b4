/*
 * Shared by the SSO dialog activities. putSiteExtras writes the site's name, logo ids and
 * appearance into the launching intent, and siteDialogBuilder reads the same keys back inside the
 * started activity. Both sides must agree on these keys and on 0 meaning no logo.
 */
package net.pellatix.pipoidcsdk.dialogs

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import net.pellatix.pipoidcsdk.ui.Appearance

/**
 * Keys carry the package prefix so they cannot clash with extras other apps or libraries put on
 * the same intent.
 */
internal const val EXTRA_APPEARANCE = "net.pellatix.pipoidcsdk.APPEARANCE"
internal const val EXTRA_APP_SITE_NAME = "net.pellatix.pipoidcsdk.APP_SITE_NAME"
internal const val EXTRA_APP_SITE_LOGO = "net.pellatix.pipoidcsdk.APP_SITE_LOGO"
internal const val EXTRA_APP_SITE_LOGO_DARK = "net.pellatix.pipoidcsdk.APP_SITE_LOGO_DARK"

/**
 * A null logo is stored as 0, which siteDialogBuilder treats as no icon.
 */
internal fun Intent.putSiteExtras(
    appearance: Appearance,
    appSiteName: String,
    appSiteLogo: Int?,
    appSiteLogoDark: Int?
): Intent = putExtra(EXTRA_APPEARANCE, appearance)
    .putExtra(EXTRA_APP_SITE_NAME, appSiteName)
    .putExtra(EXTRA_APP_SITE_LOGO, appSiteLogo ?: 0)
    .putExtra(EXTRA_APP_SITE_LOGO_DARK, appSiteLogoDark ?: 0)

/**
 * An alert dialog in the site's look: its name as title, its logo (the dark one for
 * [Appearance.DARK]) as icon.
 */
internal fun AppCompatActivity.siteDialogBuilder(): AlertDialog.Builder {
    // A missing or different appearance extra compares unequal to DARK, so the light theme and
    // light logo are used.
    val dark = IntentCompat.getSerializableExtra(intent, EXTRA_APPEARANCE, Appearance::class.java) == Appearance.DARK
    // Example: DARK with appSiteLogoDark null reads 0 and shows no icon, even when a light logo
    // was given.
    val logo = intent.getIntExtra(if (dark) EXTRA_APP_SITE_LOGO_DARK else EXTRA_APP_SITE_LOGO, 0)
    val theme = if (dark) androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
    else androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert
    return AlertDialog.Builder(this, theme)
        .setTitle(intent.getStringExtra(EXTRA_APP_SITE_NAME))
        .apply { if (logo != 0) setIcon(logo) }
}
