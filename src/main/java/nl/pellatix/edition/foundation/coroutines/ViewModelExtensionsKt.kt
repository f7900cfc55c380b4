/*
 * Launches the block in the ViewModel scope obtained through the imported androidx.lifecycle
 * extension and returns its Job.
 */
@file:JvmName("ViewModelExtensionsKt")

package nl.pellatix.edition.foundation.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(block = block)
