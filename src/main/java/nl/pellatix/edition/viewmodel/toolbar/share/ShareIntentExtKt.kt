/*
 * Turns dossier results into a share event, and a share event's view data into a system chooser
 * intent. The title and message are resolved against the context's resources only when the intent
 * is built.
 */
@file:JvmName("ShareIntentExtKt")

package nl.pellatix.edition.viewmodel.toolbar.share

import android.content.Context
import android.content.Intent

import nl.pellatix.data.datamodel.DossierResults
import nl.pellatix.edition.domain.analytics.utils.ShareEvent
import nl.pellatix.edition.viewdata.RawString

fun Context.createShareIntent(viewData: ShareEvent.ViewData): Intent {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, viewData.shareTitle.invoke(resources))
        putExtra(Intent.EXTRA_TEXT, viewData.shareMessage.invoke(resources))
    }

    return Intent.createChooser(shareIntent, viewData.shareTitle.invoke(resources))
}

fun DossierResults.toShareEvent(): ShareEvent {
    // If either the URL or the title is null, the result is Unavailable, so no partial share is
    // built.
    val url = shareUrl ?: return ShareEvent.Unavailable
    val title = shareTitle ?: return ShareEvent.Unavailable

    return ShareEvent.ViewData(
        shareTitle = RawString(title),
        shareMessage = RawString("$title\n${url}"),
    )
}
