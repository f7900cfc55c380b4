/*
 * Extension functions that fill a NotificationCompat.Builder for a push event: a fixed icon, high
 * priority, auto-cancel, the tap intent and a seven-day timeout, plus a title, text and image only
 * when they are given. The image is fetched synchronously with Glide. When it loads, the style
 * switches from big text to a big picture with a custom expanded layout; if loading fails, the
 * notification stays text only. getCompatiblePendingIntent adds the mutability flag that newer
 * Android versions require on every PendingIntent.
 */
@file:JvmName("NotificationBuilderImplKt")

package nl.pellatix.edition.domain.push.helper

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import nl.pellatix.edition.R

private fun fetchBitmapForPush(context: Context, imgUrl: String): Bitmap? =
    try {
        // submit().get() blocks the calling thread until a 1024x512 bitmap with 30px rounded
        // corners is ready. Glide rejects this call on the main thread, and that error, like a
        // failed download, ends in null.
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .submit(1024, 512)
            .get()
    } catch (e: Exception) {
        Tolbaaken.log(TolbaakenLogLevel.Warn) { "Push event image loading failed: $imgUrl" }
        e.printStackTrace()
        null
    }

internal fun NotificationCompat.Builder.setupBasicNotification(
    pendingIntent: PendingIntent,
    title: String,
    message: String,
    imageUrl: String,
    context: Context,
): NotificationCompat.Builder = this.apply {
    setSmallIcon(R.drawable.ic_notification_icon)
    priority = NotificationCompat.PRIORITY_HIGH
    // This line must stay before setOptionalImage, because setStyle replaces any earlier style and
    // a loaded image has to override this text style.
    setStyle(NotificationCompat.BigTextStyle().bigText(message))
    setAutoCancel(true)
    setContentIntent(pendingIntent)
    setOptionalContentTitle(title)
    setOptionalContentText(message)
    setOptionalImage(context, imageUrl, title, message)
    // 7 days is 604,800,000 ms; after that the system cancels the notification if it is still
    // showing.
    setTimeoutAfter(7.toDuration(DurationUnit.DAYS).inWholeMilliseconds)
}

private fun NotificationCompat.Builder.setOptionalContentTitle(title: String): NotificationCompat.Builder {
    // A blank title leaves the content title unset instead of showing empty text.
    if (title.isNotBlank()) {
        setContentTitle(title)
    }
    return this
}

private fun NotificationCompat.Builder.setOptionalContentText(text: String): NotificationCompat.Builder {
    if (text.isNotBlank()) {
        setContentText(text)
    }
    return this
}

private fun NotificationCompat.Builder.setOptionalImage(
    context: Context,
    imgUrl: String,
    title: String,
    message: String,
): NotificationCompat.Builder {
    if (imgUrl.isNotBlank()) {
        fetchBitmapForPush(context, imgUrl)?.let { bitmap ->
            setLargeIcon(bitmap)
            // bigLargeIcon(null) hides the large icon in the expanded view, so the picture is not
            // shown twice.
            setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
                    .setBigContentTitle(title)
                    .setSummaryText(message)
            )

            val customView = RemoteViews(context.packageName, R.layout.custom_notification).apply {
                setImageViewBitmap(R.id.image, bitmap)
                setTextViewText(R.id.title, title)
                setTextViewText(R.id.text, message)
            }
            setCustomBigContentView(customView)
        }
    }
    return this
}

// Adds FLAG_MUTABLE when FLAG_UPDATE_CURRENT is set, FLAG_IMMUTABLE otherwise.
fun TaskStackBuilder.getCompatiblePendingIntent(
    requestCode: Int,
    flags: Int,
): PendingIntent = getPendingIntent(
    requestCode,
    flags or
        if (flags.hasUpdateCurrentFlag()) PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_IMMUTABLE
)

/**
 * This is a bitwise test: FLAG_UPDATE_CURRENT or'd with other flags passes, while 0 does not.
 */
private fun Int.hasUpdateCurrentFlag(): Boolean = and(PendingIntent.FLAG_UPDATE_CURRENT) != 0
