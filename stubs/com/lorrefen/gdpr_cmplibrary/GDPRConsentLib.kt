// Stand-in for the consent-management platform's library (its server and SDK can't be had): shows a
// consent message with "accept all" and "reject all", stores the reader's choice on the device
// (with the IAB TCF values in the default preferences) and reports it to the app's callbacks.
package com.lorrefen.gdpr_cmplibrary

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GDPRConsentLib private constructor(private val builder: Builder) : IGDPRConsentLib {

    private val activity = builder.activity
    private val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
    private val recordKey = "gdpr_cmp_consent_${builder.accountId}_${builder.propertyId}"

    /**
     * Reports the stored consent of this reader (the auth id), or shows the consent message when
     * there is none yet.
     */
    fun run() {
        val stored = try {
            storedConsent()
        } catch (exception: JSONException) {
            if (builder.shouldCleanConsentOnError) preferences.edit().remove(recordKey).apply()
            builder.onError(exception)
            return
        }
        if (stored != null) builder.onConsentReady(stored) else showMessage()
    }

    /** Shows the consent message again, so the reader can change the choice. */
    fun showPm() = showMessage()

    private fun storedConsent(): GDPRUserConsent? {
        val record = JSONObject(preferences.getString(recordKey, null) ?: return null)
        if (record.optString(AUTH_ID) != builder.authId.orEmpty()) return null
        val categories = record.getJSONArray(CATEGORIES)
        return GDPRUserConsent(
            uuid = record.getString(UUID_KEY),
            consentString = preferences.getString(TC_STRING, null),
            acceptedCategories = List(categories.length()) { categories.getString(it) },
            TCData = preferences.all.filterKeys { it.startsWith("IABTCF_") }
        )
    }

    private fun showMessage() {
        val view = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        view.addView(TextView(activity).apply { setText(R.string.gdpr_cmp_message) })
        listOf(R.string.gdpr_cmp_accept_all to true, R.string.gdpr_cmp_reject_all to false).forEach { (label, accept) ->
            view.addView(Button(activity).apply {
                setText(label)
                setOnClickListener { choose(view, accept) }
            })
        }
        builder.onConsentUIReady(view)
    }

    private fun choose(view: View, acceptAll: Boolean) {
        val categories = if (acceptAll) activity.resources.getStringArray(R.array.gdpr_cmp_categories).toList() else emptyList()
        val record = JSONObject()
            .put(UUID_KEY, UUID.randomUUID().toString())
            .put(AUTH_ID, builder.authId.orEmpty())
            .put(CATEGORIES, JSONArray(categories))
        preferences.edit()
            .putString(recordKey, record.toString())
            .putInt("IABTCF_CmpSdkID", TcString.CMP_ID)
            .putInt("IABTCF_PolicyVersion", TcString.POLICY_VERSION)
            .putInt("IABTCF_gdprApplies", 1)
            .putString("IABTCF_TCString", TcString.encode(acceptAll, System.currentTimeMillis()))
            .putString("IABTCF_PurposeConsents", (if (acceptAll) "1" else "0").repeat(TcString.PURPOSES))
            .putString("IABTCF_SpecialFeaturesOptIns", if (acceptAll) "11" else "00")
            .apply()
        builder.onConsentUIFinished(view)
        storedConsent()?.let(builder.onConsentReady)
    }

    class Builder internal constructor(
        internal val accountId: Int,
        internal val propertyName: String,
        internal val propertyId: Int,
        internal val pmId: String,
        internal val activity: Activity
    ) {
        internal var shouldCleanConsentOnError = true
        internal var authId: String? = null
        internal var onError: (Exception) -> Unit = {}
        internal var onConsentReady: (GDPRUserConsent) -> Unit = {}
        internal var onConsentUIReady: (View) -> Unit = {}
        internal var onConsentUIFinished: (View) -> Unit = {}

        /** Whether a stored consent that can't be read is dropped when the error is reported. */
        fun setShouldCleanConsentOnError(clean: Boolean) = apply { shouldCleanConsentOnError = clean }

        /** The reader the consent belongs to; a consent stored for another reader is not reported. */
        fun setAuthId(authId: String?) = apply { this.authId = authId }
        fun setOnError(callback: (Exception) -> Unit) = apply { onError = callback }
        fun setOnConsentReady(callback: (GDPRUserConsent) -> Unit) = apply { onConsentReady = callback }
        fun setOnConsentUIReady(callback: (View) -> Unit) = apply { onConsentUIReady = callback }
        fun setOnConsentUIFinished(callback: (View) -> Unit) = apply { onConsentUIFinished = callback }
        fun build() = GDPRConsentLib(this)
    }

    companion object {
        private const val UUID_KEY = "uuid"
        private const val AUTH_ID = "authId"
        private const val CATEGORIES = "acceptedCategories"
        private const val TC_STRING = "IABTCF_TCString"

        @JvmStatic
        fun newBuilder(accountId: Int, propertyName: String, propertyId: Int, pmId: String, activity: Activity) =
            Builder(accountId, propertyName, propertyId, pmId, activity)
    }
}
