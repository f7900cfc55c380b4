/*
 * Hosts the phone's service menu. SettingsActivity inflates its layout and fills the ComposeView
 * through showServiceMenu; it slides in through openMenu and out through finish. showServiceMenu
 * builds the navigation delegate from the router provider and routes each tap to the archive
 * callback, the puzzle warning, or the delegate. It then draws the toolbar above the list.
 * ServiceMenuList copies the view model's observable binding model into Compose state, so any
 * change to the model redraws the list.
 */
package nl.pellatix.edition.ui.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.Observable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.edition.R
import nl.pellatix.edition.di.NavigationRouterProvider
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel
import nl.pellatix.edition.viewmodel.menu.ServiceMenuListItem

/**
 * The service menu of the phone: the menu from the server, each item leading to its screen.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    @Inject
    lateinit var navigationRouterProvider: NavigationRouterProvider

    private val viewModel: LiveServiceMenuViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // The !! throws if the layout lacks the view. With an empty edition id and no openArchive,
        // archive items go through the delegate, which opens Edition(null).
        findViewById<ComposeView>(R.id.menu_compose_view)!!.showServiceMenu(this, viewModel, navigationRouterProvider, "")
        // This runs only on a fresh start; after recreation the state bundle is non-null, so the
        // deeplink is not followed twice.
        if (savedInstanceState == null) viewModel.navigateToDeeplink(this)
    }

    override fun onResume() {
        super.onResume()
        // Because this is in onResume, coming back to the menu from a screen it opened counts as
        // another open.
        viewModel.trackServiceMenuScreenOpenEvent()
    }

    override fun finish() {
        super.finish()
        // Set right after super.finish, so closing uses the vertical slide that mirrors openMenu.
        overridePendingTransition(ActivityAnimation.Vertical.closeEnter, ActivityAnimation.Vertical.closeExit)
    }

    companion object {
        fun openMenu(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
            // This must follow startActivity, because it applies to the transition just started.
            activity.overridePendingTransition(ActivityAnimation.Vertical.openEnter, ActivityAnimation.Vertical.openExit)
        }
    }
}

/**
 * Shows the service menu of [viewModel] under a closing toolbar; a tap goes through the menu's
 * navigation delegate (the puzzles item first warns that it goes away). Where the edition is not
 * a tab of the screen below (the tablet), [openArchive] opens the edition items instead.
 */
internal fun ComposeView.showServiceMenu(
    activity: AppCompatActivity,
    viewModel: LiveServiceMenuViewModel,
    navigationRouterProvider: NavigationRouterProvider,
    currentEditionId: String,
    openArchive: (() -> Unit)? = null,
) {
    // The lambda becomes the delegate's onItemClicked, so every tap that reaches the delegate is
    // also passed to onServiceItemClicked with the activity.
    val delegate = navigationRouterProvider.provide(activity, currentEditionId) { viewModel.onServiceItemClicked(activity, it) }
    val onClick: (ServiceMenuListItem) -> Unit = { item ->
        val type = (item as? ServiceMenuListItem.ServiceItem)?.type
        if (openArchive != null && (type == ServiceMenuItemType.ARCHIVE || type == ServiceMenuItemType.DIGITAL_MAGAZINE)) {
            // The delegate is skipped on this path, so the view model is told here directly;
            // otherwise the click would never be reported.
            viewModel.onServiceItemClicked(activity, item)
            openArchive()
        } else if (viewModel.shouldShowPuzzleAlertWarning(item)) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.ServiceMenu_PuzzelsWillBeRemovedAlert_Title)
                .setMessage(R.string.ServiceMenu_PuzzelsWillBeRemovedAlert_Message)
                .setPositiveButton(R.string.ServiceMenu_PuzzelsWillBeRemovedAlert_ShowButtonTitle) { _, _ -> delegate.onItemClick(item) }
                .setNegativeButton(R.string.ServiceMenu_PuzzelsWillBeRemovedAlert_CancelButtonTitle, null)
                .show()
        } else {
            delegate.onItemClick(item)
        }
    }
    viewModel.setupServiceMenu()
    setThemedContent {
        Column(Modifier.fillMaxSize().background(colorResource(R.color.menu_background))) {
            // The close icon calls finish, which for SettingsActivity also plays the vertical
            // slide out.
            MenuScreens.MenuToolbar(R.color.service_toolbar, activity::finish, stringResource(R.string.Menu_title), ToolbarIcon.Close)
            ServiceMenuList(viewModel, onClick)
        }
    }
}

@Composable
private fun ServiceMenuList(viewModel: LiveServiceMenuViewModel, onClick: (ServiceMenuListItem) -> Unit) {
    val model = viewModel.bindingModel
    // Seeded from the model's current value, with null read as an empty list; remember keeps this
    // state across recompositions.
    val items = remember { mutableStateOf(model.value.orEmpty()) }
    // Keyed on the model, so a different model object disposes the old callback and registers a
    // new one.
    DisposableEffect(model) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Every property change reloads the whole list, whatever propertyId holds.
                items.value = model.value.orEmpty()
            }
        }
        model.addOnPropertyChangedCallback(callback)
        // Removing the callback on dispose stops the model from holding on to this composition
        // after it has left.
        onDispose { model.removeOnPropertyChangedCallback(callback) }
    }
    val styles = MenuScreens.getStyle()
    LazyColumn {
        // Headers are plain text. Service items are rows that can be clicked only when enabled.
        items(items.value) { item ->
            when (item) {
                is ServiceMenuListItem.HeaderItem ->
                    Text(item.title, style = styles.headerStyle(), modifier = Modifier.padding(16.dp, 24.dp, 16.dp, 8.dp))

                is ServiceMenuListItem.ServiceItem -> Column(
                    Modifier.fillMaxWidth().clickable(enabled = item.isEnabled) { onClick(item) }.padding(16.dp, 12.dp),
                ) {
                    // The second line prefers the e-mail address, and otherwise shows a non-empty
                    // subtitle. For example, email null with subtitle "" shows just the title.
                    Text(item.title, style = styles.titleStyle())
                    (item.email ?: item.subtitle.takeIf { it.isNotEmpty() })?.let { Text(it, style = styles.subTitleStyle()) }
                }
            }
        }
    }
}
