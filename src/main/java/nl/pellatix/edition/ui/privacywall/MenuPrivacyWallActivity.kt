/*
 * Only sets the menu privacy layout; super.onCreate runs first, so the Hilt base has injected the
 * activity and set up its saved-state holder.
 */
package nl.pellatix.edition.ui.privacywall

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R

/**
 * The privacy settings from the service menu: hosts [MenuPrivacyWallFragment], which closes the
 * screen once the reader has chosen.
 */
@AndroidEntryPoint
class MenuPrivacyWallActivity : Hilt_MenuPrivacyWallActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_menu)
    }
}
