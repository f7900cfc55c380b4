/*
 * Watches one Firestore document at editions/<preflightId>/renders/preview and turns each snapshot
 * into an Edition result. The document's "json" field is taken as plain JSON or as zipped text,
 * then parsed with Moshi. Every outcome, success or failure, is written to currentValue, whose
 * setter notifies the observers. startMonitoring returns the only handle that stops the listener.
 */
package nl.pellatix.edition.repositories.edition

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.q42.tolbaaken.Tolbaaken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import nl.pellatix.common.Zip
import nl.pellatix.common.observer.Observable
import nl.pellatix.common.observer.ObservableBase
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.domain.RepositoryResult

class DraftEditionRepositoryImpl(moshi: Moshi) : DraftEditionRepository, Observable {

    /**
     * Each assignment notifies observers, even when the new value equals the old one.
     */
    override var currentValue: RepositoryResult<Edition>? = null
        set(value) {
            field = value
            notifyObservers()
        }

    private val observable = ObservableBase()

    private val adapter: JsonAdapter<Edition> = moshi.adapter(Edition::class.java)

    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    private fun publishFromSnapshot(snapshot: DocumentSnapshot) {
        Tolbaaken.d { "Firestore: success=$snapshot" }

        // A missing document or field gives null, which ends as an exception result below.
        val encoded = snapshot.data?.get("json") as String?

        // Plain JSON is used as is, anything else is zipped text
        val data = encoded?.let {
                // For example, "{\"id\":1}" is passed on unchanged, while any other text is
                // unzipped. A failed unzip gives null.
                if (it.startsWith("{")) {
                    it
                } else {
                    try {
                        Zip.decodeZipText(it)
                    } catch (e: Exception) {
                        null
                    }
                }
        }

        Tolbaaken.d { "Firestore: data=$data" }

        // A parse failure and null data both become the same "Firestore returned null" exception
        // result.
        val edition = try {
            data?.let { adapter.fromJson(it) }
        } catch (e: Exception) {
            null
        }
        currentValue = if (edition != null) {
            RepositoryResult.ofSuccess(edition)
        } else {
            RepositoryResult.ofException(IllegalStateException("Firestore returned null"))
        }
    }

    override fun startMonitoring(preflightId: String): () -> Unit {
        val preflightPath = "$preflightId/renders/preview"
        Tolbaaken.d { "Loading draft edition '$preflightPath'." }
        val root = db.collection("editions")
        Tolbaaken.d { "Firestore: root=$root; get $preflightPath" }
        // The listener fires on every change. A snapshot is published before the error is checked,
        // so an error overrides it.
        val registration = root.document(preflightPath).addSnapshotListener { snapshot, error ->
            snapshot?.let(::publishFromSnapshot)
            if (error != null) {
                currentValue = RepositoryResult.ofException(error)
            }
        }
        // Callers must invoke this lambda to stop updates; until then the listener keeps writing
        // currentValue.
        return { registration.remove() }
    }

    override fun addObserver(o: () -> Unit) {
        observable.addObserver(o)
    }

    override fun removeObserver(o: () -> Unit) {
        observable.removeObserver(o)
    }

    fun notifyObservers() {
        observable.notifyObservers()
    }
}
