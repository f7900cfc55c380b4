/*
 * Deprecated hook that returns an object of the same type it receives.
 */
package nl.pellatix.pdfviewer.lib.domain.di

@Deprecated("")
interface IPdfDependencyInjector {

    fun <T : Any> inject(instance: T): T
}
