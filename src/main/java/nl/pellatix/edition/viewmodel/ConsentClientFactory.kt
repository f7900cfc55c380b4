/*
 * Declares how to obtain a ConsentClient for a given FragmentActivity.
 */
package nl.pellatix.edition.viewmodel

import androidx.fragment.app.FragmentActivity
import nl.pellatix.edition.ui.privacywall.ConsentClient

interface ConsentClientFactory {
    fun createClient(activity: FragmentActivity): ConsentClient
}
