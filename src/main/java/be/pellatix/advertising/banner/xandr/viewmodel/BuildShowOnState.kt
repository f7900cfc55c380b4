/*
 * Turns player flags into the set of ShowOnState values that currently apply. That set is used to
 * decide whether an element limited to some of those states should be hidden.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import be.pellatix.advertising.banner.xandr.model.ShowOnState

private fun buildShowOnState(
    paused: Boolean,
    interacted: Boolean,
    ended: Boolean,
    inAd: Boolean,
    error: Boolean
): Set<ShowOnState> {
    // Several states can hold at once. Paused inside an ad with an error gives {paused, failed},
    // and being neither ended nor in an ad gives initial.
    return setOfNotNull(
        ShowOnState.playing.takeIf { !paused && inAd },
        ShowOnState.interacted.takeIf { interacted },
        ShowOnState.paused.takeIf { paused && inAd },
        ShowOnState.completed.takeIf { ended },
        ShowOnState.initial.takeIf { !(ended || inAd) },
        ShowOnState.failed.takeIf { error }
    )
}

// Hidden when show-on states are given and none of them matches the current state.
internal fun List<ShowOnState>.isHidden(
    paused: Boolean,
    interacted: Boolean,
    ended: Boolean,
    inAd: Boolean,
    error: Boolean,
): Boolean = isNotEmpty() && intersect(
    buildShowOnState(
        paused,
        interacted,
        ended,
        inAd,
        error
    )
).isEmpty()
