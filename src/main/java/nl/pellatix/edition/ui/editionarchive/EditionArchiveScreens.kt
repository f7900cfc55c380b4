/*
 * Renders the edition archive screen with Jetpack Compose. MainScreen collects the view model's
 * screen state and crossfades between an edition list, a loading spinner, an error view with
 * retry, an update-required notice, or nothing when the archive is empty. ItemList turns the
 * available editions into EditionItemRow entries and marks the row whose id matches the selected
 * edition. A selected row animates its title toward bold and hides its open button. HeaderView is
 * the shared top bar for the loading, error and update states.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.compose.OnlyOnTablet
import nl.pellatix.feature.eom.archive.EomArchiveScreenState
import nl.pellatix.feature.eom.archive.EomArchiveViewData
import nl.pellatix.feature.eom.archive.EomArchiveViewModel
import nl.pellatix.ui.compose.ComposableScreen
import nl.pellatix.ui.widget.genericviews.GenericViews

/**
 * getStyle() calls in this object read styles from the ComposableScreen base, which is given
 * DefaultEomArchiveStyles here.
 */
object EditionArchiveScreens : ComposableScreen<EomArchiveStyles>(DefaultEomArchiveStyles) {

    @Composable
    fun MainScreen(
        model: EomArchiveViewModel = viewModel(),
        editionArchiveItemClickListener: (EomArchiveViewData) -> Unit,
        onUpdateAppButtonClick: () -> Unit
    ) {
        // Item clicks are handed to editionArchiveItemClickListener inside a coroutine launched
        // from this remembered scope, not called directly in the click handler.
        val coroutineScope = rememberCoroutineScope()
        // The 300dp minimum keeps the area from collapsing, for example on EmptyArchive, which
        // emits no content.
        Box(modifier = Modifier.defaultMinSize(minHeight = 300.dp)) {
            // Crossfade compares the collected state by equality and fades to each new value, so
            // going from Loading to Success fades the spinner out as the list fades in.
            Crossfade(targetState = model.viewState.collectAsStateWithLifecycle().value) { state ->
                when (state) {
                    is EomArchiveScreenState.Success ->
                        ItemList(
                            items = state.available,
                            openEditionId = state.selected,
                            editionArchiveItemClickListener = { item ->
                                coroutineScope.launch { editionArchiveItemClickListener(item) }
                            }
                        )
                    is EomArchiveScreenState.Loading -> {
                        // The header and the full-size spinner box are emitted side by side into
                        // the crossfade content, so the spinner is centred over the whole area
                        // rather than below the header.
                        HeaderView()
                        Box(modifier = Modifier.fillMaxSize()) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }
                    }
                    is EomArchiveScreenState.Error -> ErrorState(retryAction = { model.fetchArchive() })
                    is EomArchiveScreenState.EmptyArchive -> Unit
                    is EomArchiveScreenState.UpdateRequired ->
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The update notice sits below the header, and its button forwards to
                            // onUpdateAppButtonClick.
                            HeaderView()
                            GenericViews.AppUpdateRequiredState(onUpdateAppButtonClick)
                        }
                }
            }
        }
    }

    @Composable
    fun ItemList(
        modifier: Modifier = Modifier,
        items: List<EomArchiveViewData>,
        openEditionId: String?,
        editionArchiveItemClickListener: ((EomArchiveViewData) -> Unit)? = null
    ) {
        // Remembering the list state keeps the scroll position when a new Success state with a
        // changed list is recomposed.
        val state = rememberLazyListState()
        Scaffold {
            // The caller's modifier is applied to the LazyColumn, not to the Scaffold around it.
            LazyColumn(modifier = modifier, state = state) {
                // A row is selected only when its id equals openEditionId, so a null openEditionId
                // leaves every row unselected.
                items(items) { item ->
                    EditionItemRow(
                        editionTitle = item.title,
                        isEditionSelected = item.id == openEditionId,
                        offlineAvailable = item.isOfflineAvailable,
                        onClick = { editionArchiveItemClickListener?.invoke(item) }
                    )
                }
            }
        }
        // The divider comes after the Scaffold and is drawn only when OnlyOnTablet shows its
        // content.
        OnlyOnTablet {
            Divider()
        }
    }

    @Composable
    fun ErrorState(retryAction: () -> Unit) {
        // MainScreen wires retryAction to model.fetchArchive(), so the retry control reloads the
        // archive from the view model.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderView()
            GenericViews.ErrorState(retryAction)
        }
    }

    @Composable
    fun HeaderView(modifier: Modifier = Modifier) {
        // The bar is fixed at 48dp and spans the full width with the archive header colour. Its
        // text is centred vertically and inset 16dp from the left.
        Column(
            modifier = modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.eom_archive_header)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.Eom_Archive_Description),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = getStyle().archiveHeaderTextStyle
            )
        }
    }

    @Composable
    fun EditionItemRow(editionTitle: String, isEditionSelected: Boolean, offlineAvailable: Boolean, onClick: () -> Unit) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 60dp row is clickable across its whole width. Because padding comes before
            // clickable, the 16dp side margins fall outside the touch area.
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .clickable(onClick = onClick)
            ) {
                // Takes three quarters of the width so the row action fits at the end
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The weight animation runs in this scope rather than in the LaunchedEffect
                    // coroutine, so a change of effect key does not cancel a running animation.
                    val coroutineScope = rememberCoroutineScope()
                    // Starts at Normal (400), the lightest weight shown: an unselected row stays
                    // there while a selected row animates up to Bold (700).
                    val fontWeightAnimation = remember { Animatable(FontWeight.Normal.weight.toFloat()) }

                    // Use derived state for the animated font weight
                    val fontWeight by remember(fontWeightAnimation) {
                        // The animated float is rounded to a whole weight; for example, 612.4
                        // gives FontWeight(612). The Text reads a new value only when the rounded
                        // weight changes.
                        derivedStateOf {
                            FontWeight(fontWeightAnimation.value.roundToInt())
                        }
                    }
                    // The effect runs on first composition and on every change of
                    // isEditionSelected. Selecting springs the weight from 400 to 700 with
                    // low-bouncy damping, which can briefly overshoot 700. Deselecting snaps
                    // straight back to 400 with no animation.
                    LaunchedEffect(isEditionSelected) {
                        coroutineScope.launch {
                            when (isEditionSelected) {
                                true -> fontWeightAnimation.animateTo(FontWeight.Bold.weight.toFloat(), spring(Spring.DampingRatioLowBouncy))
                                else -> fontWeightAnimation.snapTo(FontWeight.Normal.weight.toFloat())
                            }
                        }
                    }
                    Text(
                        text = editionTitle,
                        fontSize = 16.sp,
                        fontWeight = fontWeight,
                        style = getStyle().listItemTextStyle
                    )
                    // The offline hint is added 2dp under the title in light gray at 14sp, and
                    // only for editions available offline.
                    if (offlineAvailable) {
                        Text(
                            text = stringResource(R.string.Archive_list_offlineAvailable),
                            modifier = Modifier.padding(top = 2.dp),
                            color = colorResource(R.color.light_gray),
                            fontSize = 14.sp,
                            style = getStyle().listItemTextStyle
                        )
                    }
                }

                // Fades the row action in/out based on whether this edition is the selected edition at the moment.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !isEditionSelected,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The open button receives the same onClick as the row, so tapping either does
                    // the same thing. with(...) calls Content() with the button as its receiver.
                    with(EditionItemRowOpenButton(onClick)) { Content() }
                }
            }
            // Every row ends with a 1dp divider inset 16dp on both sides, in the style's divider
            // colour.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = getStyle().dividerColor,
                thickness = 1.dp
            )
        }
    }
}
