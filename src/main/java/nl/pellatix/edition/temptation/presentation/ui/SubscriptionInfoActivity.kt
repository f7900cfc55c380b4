/*
 * Shows a fixed screen: onCreate inflates the layout through its view binding and sets its root as
 * the content. The toolbar's navigation button only finishes the activity.
 */
package nl.pellatix.edition.temptation.presentation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import nl.pellatix.edition.feature.component.temptation.databinding.ActivitySubscriptionInfoDpgBinding

/**
 * How to link a subscription that was not taken out in the app (a paywall's "link subscription").
 */
abstract class SubscriptionInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySubscriptionInfoDpgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.subscriptionInfoToolbar.setNavigationOnClickListener { finish() }
    }
}
