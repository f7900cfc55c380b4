/*
 * Declares a deprecated interface with one method for handling a temptation response.
 */
package nl.pellatix.edition.navigation

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import nl.pellatix.edition.temptation.domain.model.TemptationResponse
import nl.pellatix.edition.ui.marketingposition.PayWallBehavior

@Deprecated("Will be obsolete when a new temptation API is in place")
interface TemptationRouter {
    /**
     * Only temptationResponse is required. The other parameters default to null, so callers name
     * only what they have, and implementations must allow all four to be absent.
     */
    fun processTemptationPosition(
        activity: Activity? = null,
        fragment: Fragment? = null,
        fragmentManager: FragmentManager? = null,
        payWallBehavior: PayWallBehavior? = null,
        temptationResponse: TemptationResponse
    )
}
