/*
 * Gets the Firebase Cloud Messaging token by turning the callback-based Task API into suspend
 * functions with suspendCancellableCoroutine, running on the injected coroutine context.
 * getFirebaseToken asks for the token once. On failure it deletes the current token and asks one
 * more time, returning null if that also fails.
 */
package nl.pellatix.edition.cloud.messaging.token

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.q42.tolbaaken.Tolbaaken

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FirebaseInstanceIdRepositoryImpl(
    private val coco: CoroutineContext,
    private val firebaseInstanceId: FirebaseMessaging
) : FirebaseInstanceIdRepository {

    override suspend fun getFirebaseToken(): String? = withContext(coco) {
        val token: String? = getFirebaseIdToken()
        // Null only comes from a failed task, which triggers the delete-and-retry path.
        if (token != null) {
            return@withContext token
        } else {
            return@withContext deleteAndGetFirebaseIdToken()
        }
    }

    private suspend fun deleteAndGetFirebaseIdToken(): String? {
        deleteInstanceId()
        return getFirebaseIdToken()
    }

    private suspend fun deleteInstanceId(): Unit =
        suspendCancellableCoroutine { continuation ->
            try {
                firebaseInstanceId
                    .deleteToken()
                    .addOnCompleteListener(OnCompleteListener {
                        // OnCompleteListener fires on success and on failure alike, so the retry
                        // goes ahead even when deletion fails.
                        continuation.resume(Unit)
                    })
            } catch (e: Exception) {
                Tolbaaken.e(throwable = e, msg = "Error clearing firebase token")
            }
        }

    private suspend fun getFirebaseIdToken(): String? = suspendCancellableCoroutine { continuation ->
        firebaseInstanceId
            .token
            .addOnCompleteListener({ task -> // The new token
                Tolbaaken.d(msg = "firebaseInstanceId completed get token. result: $task")

                if (task.isSuccessful) {
                    val token: String = task.result as String
                    Tolbaaken.d(msg = "firebaseInstanceId completed successful.")
                    continuation.resume(token)
                } else {
                    // A failed task resumes with null instead of an exception, keeping the
                    // interface's null-on-failure contract.
                    continuation.resume(null)
                    Tolbaaken.d(msg = "firebaseInstanceId unsuccessful")
                }
            })
    }
}
