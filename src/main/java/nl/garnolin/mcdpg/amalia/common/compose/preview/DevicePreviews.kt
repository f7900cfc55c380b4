/*
 * Makes one annotation that stands for two unbackgrounded Compose previews: a phone and a tablet
 * device.
 */
package nl.garnolin.mcdpg.amalia.common.compose.preview

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "phone",
    showBackground = false,
    device = Devices.PHONE
)
@Preview(
    name = "tablet",
    showBackground = false,
    device = Devices.TABLET
)
annotation class DevicePreviews
