/*
 * Picks the activity class the app starts with. The feature provider resolved from the context
 * chooses between the phone main activity and the tablet intermediate load activity.
 */
package nl.pellatix.edition.navigation

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import kotlin.reflect.KClass

import nl.pellatix.edition.ui.PhoneMainActivity
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity
import nl.pellatix.ui.AppFeatureProvider

object StartActivityProvider {

    fun getStartActivityClass(context: Context): KClass<out AppCompatActivity> =
        AppFeatureProvider.resolve(context)
            .conditional(PhoneMainActivity::class, TabletIntermediateLoadActivity::class)
}
