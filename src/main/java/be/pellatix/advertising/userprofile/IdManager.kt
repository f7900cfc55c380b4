/*
 * Combines user ids from three sources: ids set from outside, ids read from the device, and ids
 * reported by the wrapped id managers. setExternalUserIds stores the outside ids at once. It then
 * runs a background coroutine that reads device ids when consent allows, hands them to each
 * wrapped manager, and waits for remote fetches. It raises UserIdsUpdated when at least one fetch
 * succeeds. getUserIds merges the maps anew on each call and leaves device ids out whenever
 * consent disallows them.
 */
package be.pellatix.advertising.userprofile

import android.content.Context
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.RemoteIdManager
import be.pellatix.advertising.userprofile.base.coroutine.Dispatchers
import be.pellatix.advertising.userprofile.base.device.DeviceInfo
import be.pellatix.advertising.userprofile.base.model.UserProfileIdType
import be.pellatix.advertising.userprofile.base.model.UserProfileSdkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class IdManager(
    val onEvent: ((UserProfileSdkEvent) -> Unit)?,
    val idManagers: List<be.pellatix.advertising.userprofile.base.IdManager>,
    private val consentReader: ConsentReader,
    private val deviceInfo: DeviceInfo = DeviceInfo(),
    private val scope: CoroutineScope = MainScope(),
    private val dispatchers: Dispatchers = Dispatchers
) : be.pellatix.advertising.userprofile.base.IdManager {

    private var setUserIds: Map<String, String> = emptyMap()
    /**
     * Written only after the fetches finish and only under consent; otherwise it keeps its
     * previous value, which getUserIds hides while consent is off.
     */
    private var computedUserIds: Map<String, String> = emptyMap()

    /**
     * Managers are read in list order, so a later manager wins a duplicate key, and entries with
     * null values are dropped.
     */
    override fun getUserIds(): Map<String, String> = mutableMapOf<String, String>().apply {
        idManagers.forEach { idManager ->
            idManager.getUserIds().forEach { (key, value) -> value?.let { put(key, it) } }
        }
    }.let {
        // Map plus keeps the right-hand value on duplicate keys. Example: external {a=1}, computed
        // {a=2}, managers {a=3} gives a=3.
        if (consentReader.isDeviceClassAllowed()) {
            setUserIds + computedUserIds + it
        } else {
            setUserIds + it
        }
    }

    override fun setExternalUserIds(externalUserIds: Map<String, String>, context: Context) {
        setUserIds = externalUserIds

        val computedIds = emptyMap<String, String>().toMutableMap()

        scope.launch(dispatchers.io) {
            if (consentReader.isDeviceClassAllowed()) {
                computedIds[UserProfileIdType.ANDROID_IDFA.toString()] =
                    deviceInfo.advertisingId(context)
                computedIds[UserProfileIdType.ADVERTISING_ID.toString()] =
                    deviceInfo.advertisingId(context)
                computedIds[UserProfileIdType.DEVICE_ID.toString()] = deviceInfo.deviceId(context)
            }

            coroutineScope {
                var isSuccess = false
                val remoteIdManagers = mutableListOf<Deferred<RemoteIdManager.Result?>>()

                idManagers.forEach { idManager ->
                    idManager.setExternalUserIds(computedIds, context)
                    if (idManager is RemoteIdManager) {
                        remoteIdManagers.add(
                            async {
                                idManager.fetch()
                            }
                        )
                    }
                }

                // One Success is enough to set the flag; Failure and null are ignored, so with no
                // remote managers no event is sent.
                remoteIdManagers.forEach { remoteIdManagerResult ->
                    when (remoteIdManagerResult.await()) {
                        is RemoteIdManager.Result.Failure -> {
                        }

                        is RemoteIdManager.Result.Success -> {
                            isSuccess = true
                        }

                        null -> {
                        }
                    }
                }

                // Consent is checked again because it may have changed while the fetches were
                // running. The ids are stored before the update event, so the event carries them.
                if (consentReader.isDeviceClassAllowed()) {
                    computedUserIds = computedIds
                }

                if (isSuccess) {
                    onEvent?.invoke(
                        UserProfileSdkEvent.UserIdsUpdated(getUserIds())
                    )
                }
            }
        }
    }
}
