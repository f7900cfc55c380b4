package nl.pellatix.pdfviewer.lib.domain.di

@Deprecated("")
class PdfDependencyInjector : IPdfDependencyInjector {

    /**
     * Default does no injection and returns the same instance unchanged.
     */
    override fun <T : Any> inject(instance: T): T {
        //other libraries should implement the interface for automatic dependency injection
        return instance
    }
}
