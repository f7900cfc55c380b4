/*
 * Builds a Compose search screen: a header with a text field, a divider, and a body chosen from
 * the SearchState that a SearchStateHolder exposes. Data flows in one direction: the header keeps
 * the typed text in its own remembered state and reports each edit through onSearchTextChange,
 * while the body only reads the holder's state and never writes it. Callers supply slot lambdas
 * for the empty, loading, no-results and error cases. Result hits are drawn by
 * SearchResultsLazyColumn, and a hit click calls onArticleClick with the hit id and an empty map.
 * The header's colours, shape and text style come from getStyle().
 */
package nl.pellatix.edition.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.pellatix.edition.search.domain.model.SearchResultHit
import nl.pellatix.edition.search.ui.view.SearchResultsLazyColumn
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.compose.ComposableScreen

/**
 * A singleton screen; the style object passed to ComposableScreen is the one the header reads back
 * through getStyle().
 */
object BaseSearchScreen : ComposableScreen<SearchScreenStyles>(DefaultSearchScreenStyle) {

    @Composable
    fun Search(
        modifier: Modifier = Modifier,
        onArticleClick: (String, Map<String, String>) -> Unit = { _: String, _: Map<String, String> -> },
        searchStateHolder: SearchStateHolder,
        onSearchTextChange: (String) -> Unit,
        onEmpty: @Composable () -> Unit = {},
        onLoading: @Composable () -> Unit = {},
        onNoResults: @Composable () -> Unit = {},
        onError: @Composable (SearchState.Error) -> Unit = {}
    ) {
        // Collection follows the lifecycle, so new states drive recomposition only while the owner
        // is at least started.
        val state by searchStateHolder.state.collectAsStateWithLifecycle()

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SearchHeader(onSearchTextChange = onSearchTextChange)
            Divider(
                modifier = Modifier
                    .restrictedContentWidth()
                    .padding(Spacing.x050),
                color = AppTheme.colors.dividerColor
            )

            // Binding the state to a local val lets the branches smart-cast it, which the
            // delegated `state` property cannot do.
            when (val currentState = state) {
                is SearchState.Loading -> onLoading()
                // NoResults is matched by equality rather than by type, so it must be a single
                // instance; the same holds for the comparison in the Error branch.
                SearchState.NoResults -> onNoResults()
                is SearchState.Error -> {
                    // Keep showing the last valid content underneath the error
                    val lastValidState = currentState.lastValidState
                    // Under an error, Success redraws its old hits and Empty or NoResults show
                    // their slots. Any other last state, such as Loading, draws nothing but the
                    // error slot.
                    if (lastValidState is SearchState.Success) {
                        // Keyed on onArticleClick, so the wrapper lambda is rebuilt only when the
                        // caller passes a new handler, not on every recomposition.
                        val onHitClickCallback = remember(onArticleClick) {
                            { hit: SearchResultHit -> onArticleClick(hit.id.value, emptyMap()) }
                        }
                        SearchResultsLazyColumn(lastValidState.results, onHitClickCallback)
                    } else if (lastValidState is SearchState.Empty) {
                        onEmpty()
                    } else if (lastValidState == SearchState.NoResults) {
                        onNoResults()
                    }
                    // This is emitted after the fallback content, so inside the Column the error
                    // slot sits below it.
                    onError(currentState)
                }
                is SearchState.Success -> {
                    // This remember is a separate call site from the one in the Error branch, so
                    // each branch keeps its own cached lambda. Switching branches rebuilds the
                    // lambda.
                    val onHitClickCallback = remember(onArticleClick) {
                        { hit: SearchResultHit -> onArticleClick(hit.id.value, emptyMap()) }
                    }
                    SearchResultsLazyColumn(
                        searchResults = currentState.results,
                        onItemClickListener = onHitClickCallback
                    )
                }
                is SearchState.Empty -> onEmpty()
            }
        }
    }

    @Composable
    fun SearchHeader(
        onSearchTextChange: (String) -> Unit,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        // The query lives only here and starts empty; it is not read back from the holder. If the
        // header leaves composition, the field comes back blank.
        var text: String by remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }

        Row(
            modifier = Modifier
                .restrictedContentWidth()
                .padding(vertical = 15.dp)
                .background(
                    getStyle().searchViewBackgroundColor,
                    getStyle().searchViewBackgroundShape
                )
                .height(36.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each edit is reported to the caller before the local text updates, with no debounce,
            // so every keystroke reaches onSearchTextChange. The Search key runs the default Done
            // action instead of sending a separate search call.
            BasicTextField(
                value = text,
                onValueChange = {
                    onSearchTextChange(it)
                    text = it
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .weight(1f)
                    .fillMaxHeight(),
                textStyle = getStyle().searchViewTextStyle,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { defaultKeyboardAction(ImeAction.Done) }
                ),
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = text,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        placeholder = {},
                        leadingIcon = {},
                        trailingIcon = null,
                        colors = getStyle().searchViewTextColors,
                        contentPadding = PaddingValues(5.dp)
                    )
                })
            // The clear button exists only while there is text. A click resets the field and
            // reports the empty string, so the caller sees the query become "".
            if (text.isNotEmpty()) {
                IconButton(
                    onClick = {
                        text = ""
                        onSearchTextChange(text)
                    },
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                }
            }

            // Keyed on Unit, so focus is requested once each time the header enters composition.
            // Effects run after composition is applied, so by then the focusRequester modifier is
            // attached to the field.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}
