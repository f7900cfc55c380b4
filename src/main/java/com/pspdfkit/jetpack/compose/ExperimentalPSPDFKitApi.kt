package com.pspdfkit.jetpack.compose

/**
 * Marks PSPDFKit Compose API as experimental, and therefore subject to change in the future.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@RequiresOptIn(message = "PSPDFKit Compose API is experimental and is likely to change in the future.")
annotation class ExperimentalPSPDFKitApi
