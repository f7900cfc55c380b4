// Stand-in for Firebase Firestore (not served here): the cloud database is not rebuilt. Its
// references resolve paths locally, and a snapshot listener is told, on the main thread, that the
// document does not exist.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper

class FirebaseFirestore private constructor() {

    /**
     * Any path is accepted; Firestore throws IllegalArgumentException when a collection path has
     * an even number of segments.
     */
    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

class CollectionReference internal constructor(val path: String) {

    fun document(documentPath: String): DocumentReference = DocumentReference("$path/$documentPath")

    override fun toString() = "CollectionReference($path)"
}

class DocumentReference internal constructor(val path: String) {

    /** Delivers the document's current state once; [ListenerRegistration.remove] stops a pending delivery. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val handler = Handler(Looper.getMainLooper())
        val delivery = Runnable { listener.onEvent(DocumentSnapshot(path, data = null), null) }
        handler.post(delivery)
        return ListenerRegistration { handler.removeCallbacks(delivery) }
    }
}

/** A document read at one moment; [data] is null when the document does not exist. */
class DocumentSnapshot internal constructor(val path: String, val data: Map<String, Any>?) {
    override fun toString() = "DocumentSnapshot($path, exists=${data != null})"
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)
