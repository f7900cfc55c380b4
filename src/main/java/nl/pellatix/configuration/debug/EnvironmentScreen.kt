/*
 * Renders a debug screen for choosing between the Production and Acceptance environments and for
 * listing the links that belong to the chosen one. EnvironmentScreen observes two LiveData values
 * from the DebugViewModel: the selected environment and the one the app currently runs on. It
 * passes both to EnvironmentSwitch, whose radio rows call setEnvironment. Its restart button calls
 * restartWithNewEnvironment and appears only while the two values differ. The link list comes from
 * getLinksForEnv for the selected environment, and LinkItem draws each entry as a name, a
 * selectable URL and a copy button.
 */
package nl.pellatix.configuration.debug

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import nl.pellatix.common.utils.copyTextToClipboard
import nl.pellatix.config.core.model.Environment
import nl.pellatix.config.core.model.Link
import nl.pellatix.configuration.R
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
internal fun EnvironmentScreen(
    model: DebugViewModel = hiltViewModel(),
) {
    // Both values start as Production until their LiveData emits, so on first composition they
    // match and the restart button stays hidden.
    val selectedEnvironment by model.selectedEnvironment.observeAsState(Environment.Production)
    val currentAppEnvironment by model.currentAppEnvironment.observeAsState(Environment.Production)

    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // The restart callback passes the selected environment, not the current one, so the app
        // relaunches into the pending choice shown on screen.
        EnvironmentSwitch(
            selectedEnvironment,
            currentAppEnvironment,
            { model.setEnvironment(it) },
            { model.restartWithNewEnvironment(context, selectedEnvironment) }
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // getLinksForEnv runs on every composition with the current selection, so switching
            // from Production to Acceptance replaces the whole list with the Acceptance links.
            items(model.getLinksForEnv(selectedEnvironment)) { link: Link -> LinkItem(link.name, link.url) }
        }
    }
}


/**
 * Holds no state of its own: the caller owns the selection, and the rows only report a click
 * through environmentSelected, so nothing changes on screen until the caller recomposes with a new
 * selectedEnvironment.
 */
@Composable
fun EnvironmentSwitch(
    selectedEnvironment: Environment,
    appEnvironment: Environment,
    environmentSelected: (Environment) -> Unit,
    launch: () -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.restrictedContentWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // The whole row is selectable with the radio-button role, so tapping the label also
            // selects. The RadioButton's onClick is null so that each tap is handled once, by the
            // row.
            Row(
                Modifier
                    .selectable(
                        selected = selectedEnvironment == Environment.Production,
                        onClick = { environmentSelected.invoke(Environment.Production) },
                        role = Role.RadioButton
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedEnvironment == Environment.Production,
                    onClick = null,
                )
                Text(
                    text = "Production"
                )
            }

            Row(
                Modifier
                    .selectable(
                        selected = selectedEnvironment == Environment.Acceptance,
                        onClick = { environmentSelected.invoke(Environment.Acceptance) },
                        role = Role.RadioButton
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedEnvironment == Environment.Acceptance,
                    onClick = null
                )
                Text(
                    text = "Acceptance"
                )
            }
        }

        // Shown only while the pick differs from the running environment. For example, with the
        // app on Production and Acceptance picked, the button appears, and picking Production
        // again hides it. Aligned to the Box's end, it overlaps the radio column instead of adding
        // width.
        AnimatedVisibility(
            visible = appEnvironment != selectedEnvironment,
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            IconButton(
                onClick = launch,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_rotatein),
                        contentDescription = "Restart to new environment"
                    )
                },
                modifier = Modifier.border(
                    width = 1.dp,
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(100.dp)
                )
            )
        }
    }
}

/**
 * Draws one link entry: a header row with the name and a copy button, then the URL, then a
 * divider.
 */
@Composable
fun LinkItem(name: String, url: String) {
    Column(
        modifier = Modifier
            .restrictedContentWidth()
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                style = MaterialTheme.typography.body1,
            )
            // The context is read during composition because composition locals cannot be read
            // inside the later onClick lambda.
            val context = LocalContext.current
            IconButton(
                onClick = { url.copyTextToClipboard(context) },
                content = {
                    Icon(
                        painterResource(id = R.drawable.ic_copy),
                        "Copy"
                    )
                },
            )
        }
        // Lets the user select part of the URL by hand, in addition to copying the whole URL with
        // the button above.
        SelectionContainer {
            Text(
                text = url,
                style = MaterialTheme.typography.subtitle1,
            )
        }
        Divider(
            modifier = Modifier
                .padding(top = 4.dp)
                .height(1.dp)
                .fillMaxWidth()
        )
    }
}
