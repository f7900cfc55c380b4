/*
 * Turns a stored consent name back into its enum constant, or ASK when the value is null.
 */
package nl.pellatix.data.repository

import nl.pellatix.domain.user.downloads.entity.LargeFileDownloadConsent

internal fun String?.toLargeFileDownloadConsent(): LargeFileDownloadConsent = if (this != null) {
  // Any non-null string that is not an exact constant name makes valueOf throw
  // IllegalArgumentException.
  LargeFileDownloadConsent.valueOf(this)
} else {
  LargeFileDownloadConsent.ASK
}
