/*
 * Activity helpers for locking orientation, hiding and detecting the soft keyboard, and handling
 * back presses. Each one acts directly on the receiving activity's window or dispatcher and keeps
 * no state of its own.
 */
package nl.pellatix.common.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.common.AppFeature

fun Activity.lockOrientationForFeature(appFeature: AppFeature) {
    val appFeatureOrientation = appFeature.conditional(
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    )

    Tolbaaken.log("appFeatureOrientation=$appFeatureOrientation orientation = ${requestedOrientation} ${this::class.java.simpleName}", TolbaakenLogLevel.Info)

    // The orientation is assigned only when it differs, so an orientation already in force is not
    // requested again.
    if (appFeatureOrientation != requestedOrientation) {
        requestedOrientation = appFeatureOrientation
    }
}

fun Activity.closeKeyboard() {
    // With no focused view, a new View that is not attached to a window is used. Its window token
    // is null.
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.isKeyboardVisible(): Boolean {
    val r = Rect()

    val viewGroup: ViewGroup = findViewById(android.R.id.content)!!
    viewGroup.rootView.getWindowVisibleDisplayFrame(r)

    val location = IntArray(2)
    viewGroup.getLocationOnScreen(location)

    val screenHeight = viewGroup.rootView.rootView.height
    // Keyboard height is the root view's height minus the visible frame height and the content's
    // top offset. For example, a 2000 px root, a 1100 px visible frame and a 100 px offset give
    // 800 px.
    val keypadHeight = screenHeight - r.height() - location[1]

    // A gap over 15% of the screen height counts as a visible keyboard. For a 2000 px screen the
    // threshold is 300 px, so 800 px is visible.
    return keypadHeight > screenHeight * 0.15
}

fun AppCompatActivity.onBackPressedCallback(enabled: Boolean = true, onBackClick: () -> Unit) {
    // Each call adds another callback. No lifecycle owner is passed, so the callback stays
    // registered until it is removed explicitly.
    onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackClick.invoke()
        }
    })
}
