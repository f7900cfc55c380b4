/*
 * Renders the push notification settings screen in one of two layouts: a wrapping column for
 * onboarding, or a full-size lazy list otherwise. Both layouts first show LinksColumn's optional
 * system-settings link, then the section toggles from fillPushSettingItems. Toggle changes go back
 * to the caller through onCategoryCheckedChanged. Permission state sets the link's warning and,
 * outside onboarding, whether toggles are enabled.
 */
package nl.pellatix.edition.push.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.notifications.ui.R
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingConfig
import nl.pellatix.ui.compose.AppTheme

@Composable
fun PushScreen(modifier: Modifier = Modifier,
               isOnboarding: Boolean,
               shouldShowPermissionSettingLink: Boolean,
               onCategoryCheckedChanged: (PushSettingConfig, Boolean) -> Unit,
               sections: List<PushSection>,
               hasPushPermission: Boolean,
               openNotificationSettings: () -> Unit) {
    // Onboarding uses a non-lazy Column that takes only the height its content needs, and keeps
    // every toggle enabled whatever the permission state.
    if (isOnboarding) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The divider is drawn only in the onboarding layout, inset 16dp on each side.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                color = AppTheme.colors.dividerColor,
                thickness = 1.dp
            )
            LinksColumn(hasPushPermission, shouldShowPermissionSettingLink, openNotificationSettings)
            fillPushSettingItems(sections = sections,
                                 isEnabled = true,
                                 onCategoryCheckedChanged = onCategoryCheckedChanged)
        }
    } else {
        LazyColumn(modifier = modifier.fillMaxSize(),
                   horizontalAlignment = Alignment.CenterHorizontally) {
            // The link row is a single lazy item, so it sits above the section items added after
            // it.
            item {
                LinksColumn(hasPushPermission, shouldShowPermissionSettingLink, openNotificationSettings)
            }
            // Toggles are disabled only when permission is missing and the link is shown. With
            // hasPushPermission false and shouldShowPermissionSettingLink true, this is false. If
            // the link is hidden, toggles stay enabled even without permission.
            fillPushSettingItems(sections = sections,
                                 isEnabled = hasPushPermission || !shouldShowPermissionSettingLink,
                                 onCategoryCheckedChanged = onCategoryCheckedChanged)
        }
    }
}

@Composable
private fun LinksColumn(
    hasPushPermission: Boolean,
    shouldShowPermissionSettingLink: Boolean,
    openNotificationSettings: () -> Unit
) {
    Column {
        // When the link is hidden, the Column is empty. When permission is granted, the warning is
        // passed as null.
        if (shouldShowPermissionSettingLink) {
            PushSettingLinkView(title = stringResource(id = R.string.Menu_pushSettings_systemSettings_title),
                warningMessage = if (!hasPushPermission) stringResource(id = R.string.Menu_pushSettings_systemSettings_error) else null,
                image = painterResource(id = R.drawable.ic_setting_link),
                onClick = { openNotificationSettings() })
        }
    }
}
