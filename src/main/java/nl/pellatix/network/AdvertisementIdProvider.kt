/*
 * Keeps the device advertising ID in a singleton, fetched on the app coroutine scope after
 * construction; id reads null until that fetch ends, and stays null if it fails.
 */
package nl.pellatix.network

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.pellatix.edition.foundation.coroutines.AppScope
import org.jetbrains.annotations.VisibleForTesting

@Singleton
class AdvertisementIdProvider @Inject constructor(
  @AppScope private val scope: CoroutineScope,
  @ApplicationContext private val context: Context
) {

  /**
   * Volatile so readers on other threads see the ID that the coroutine writes.
   */
  @Volatile
  var id: String? = null
    private set

  init {
    scope.launch { init() }
  }

  @VisibleForTesting
  fun init() {
    // A null ID from a failed fetch lets a later call try again.
    if (id == null) {
      id = fetchAdvertisementId(context)
      Tolbaaken.debug { "x-device-vendor-id:$id" }
    }
  }

  private fun fetchAdvertisementId(context: Context) = try {
    AdvertisingIdClient.getAdvertisingIdInfo(context).id
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }
}
