package com.pspdfkit.internal.views.forms

import android.app.Application
import android.text.SpannedString
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A form field's filter keeps typed text that fits the field at the size the field fits it to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextFitInputFilterTest {

    @Test
    fun `a multi-line field keeps a letter that fits on one line at the fitted size`() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val field = AutoFitTextView(context).apply {
            maxLines = 3
            setPadding(0, 0, 0, 0)
            textSize = 40f
            setText("Een twee drie vier")
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 80)
        }
        val typed = SpannedString(field.text)

        // At the field's own size the text takes two lines, taller than the field; at its fitted size it takes one.
        assertNull(TextFitInputFilter(field).filter("x", 0, 1, typed, typed.length, typed.length))
    }
}
