/*
 * Connects read history to the UI in three ways: a Compose state holder, a Compose modifier that
 * fades read items, and a View extension that sets alpha directly. The repository comes from a
 * Hilt entry point that is cached on first use, or from a mock in inspection mode.
 * rememberReadHistoryState first fills its state from the in-memory map, then reloads it whenever
 * the repository's version flow emits or the key changes. The modifier animates alpha toward the
 * repository's read alpha.
 */
@file:JvmName("ReadHistoryStateKt")

package nl.pellatix.readhistory.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import dagger.hilt.EntryPoints
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.readhistory.data.model.IReadHistoryItem
import nl.pellatix.readhistory.di.ReadHistoryEntryPoint
import nl.pellatix.readhistory.repository.MockReadHistoryRepository

/**
 * Held at file level for the life of the process and set only by requireReadHistoryEntryPoints.
 */
private lateinit var readHistoryEntryPoint: ReadHistoryEntryPoint

@Composable
private fun readHistoryRepository(context: Context): ReadHistoryRepository =
    if (LocalInspectionMode.current) MockReadHistoryRepository() else requireReadHistoryEntryPoints(context).repository

@Composable
fun rememberReadHistoryState(
    item: IReadHistoryItem,
    repository: ReadHistoryRepository = readHistoryRepository(LocalContext.current)
): State<ReadHistoryState?> {
    // If the feature is off or the item is excluded, the caller gets a remembered state that is
    // always null.
    if (!repository.isEnabled() || item.excludeFromReadState) return remember { derivedStateOf { null } } // Return immediately if the feature is disabled
    val readHistoryKey = item.readHistoryKey
    // Starts at 0 until the flow emits, and each new value restarts the effect below.
    val readHistoryVersion by repository.readHistoryVersionFlow.collectAsState(0)
    val readHistoryAll = repository.readHistoryAll
    // Filled at once from the in-memory map so the first frame has a value. It is recreated when
    // the key changes, and a null key gives null.
    val readHistoryState = remember(readHistoryKey) {
        mutableStateOf(readHistoryKey?.let { ReadHistoryState.getReadInfoState(readHistoryAll[readHistoryKey], item) })
    }

    // Reloads through getReadHistoryInfo after every version change or key change and replaces the
    // value filled from the map.
    LaunchedEffect(readHistoryVersion, readHistoryKey) {
        readHistoryState.value = readHistoryKey?.let { ReadHistoryState.getReadInfoState(repository.getReadHistoryInfo(it), item) }
    }
    return readHistoryState
}

@SuppressLint("NewApi")
fun Modifier.applyReadHistory(readHistory: ReadHistoryState?): Modifier = this.composed {

    val repository = readHistoryRepository(LocalContext.current)
    val isRead = repository.isEnabled() && readHistory?.isRead() == true
    // Fades to the read alpha over 1000 ms after a 500 ms delay. When the item is unread or the
    // feature is off, it animates to fully opaque 1.0.
    val valueAnimation by animateFloatAsState(
        targetValue = if (isRead) repository.getReadAlpha() else 1.0f,
        animationSpec = tween(durationMillis = 1000, delayMillis = 500),
        label = "Read state 'alpha' value animation"
    )

    graphicsLayer { this.alpha = valueAnimation }
}

/**
 * Has no animation. It sets alpha only for a stored item marked read and leaves alpha unchanged
 * otherwise.
 */
fun View.applyReadHistory(key: String) {

    val repository = requireReadHistoryEntryPoints(context).repository
    if (!repository.isEnabled()) {
        return
    }

    repository.readHistoryAll[key]?.let {
        if (it.isRead) {
            this@applyReadHistory.alpha = repository.getReadAlpha()
        }
    }
}

private fun requireReadHistoryEntryPoints(context: Context): ReadHistoryEntryPoint {
    if (!(::readHistoryEntryPoint.isInitialized)) {
        // Uses the application context, so the cached entry point does not depend on the caller's
        // Activity context.
        readHistoryEntryPoint = EntryPoints.get(context.applicationContext, ReadHistoryEntryPoint::class.java)
    }
    return readHistoryEntryPoint
}
