package nl.garnolin.mcdpg.amalia.game.overlay.ui

import androidx.fragment.app.Fragment

import nl.garnolin.mcdpg.amalia.util.platform.arguments.LazyProvider

import kotlin.reflect.KProperty

/**
 * Lazily reads the fragment argument stored under [name], failing when it is missing or of another type.
 */
internal inline fun <reified T : Any> Fragment.args(
    name: String
): LazyProvider<Fragment, T> = object : LazyProvider<Fragment, T> {

    override operator fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<T> = lazy {
        // A missing bundle and a wrongly typed value both surface as IllegalArgumentException.
        val args = this@args.arguments ?: throw IllegalArgumentException("No arguments passed")
        // The bundle read is untyped; the type check happens in the cast below.
        val value = args.get(name)
        try {
            value as T
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("$name argument is required.")
        }
    }

}
