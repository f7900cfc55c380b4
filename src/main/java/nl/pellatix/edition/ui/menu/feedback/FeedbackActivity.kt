/*
 * Shows a feedback form inside its own screen. The companion's openFeedbackForm packs a form id, a
 * title and an optional animation into the intent, and onCreate reads them lazily, builds the
 * layout and Compose toolbar, then asks the view model to load the form for that id. The activity
 * observes feedbackForm: success adds the form's fragment and hides the progress bar, error shows
 * a toast and closes, and close just finishes. Broadcast registration follows the onStart/onStop
 * pair, and every exit goes through finish, which picks the closing transition from appFeature.
 */
package nl.pellatix.edition.ui.menu.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import com.usabilla.sdk.ubform.sdk.form.FormClient
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.common.AppFeature
import nl.pellatix.common.extensions.colorizeStatusBar
import nl.pellatix.common.extensions.onBackPressedCallback
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityFeedbackBinding
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.menu.ActivityAnimation
import nl.pellatix.edition.ui.menu.ToolbarIcon
import nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel.UiModel
import nl.pellatix.edition.ui.tabletedition.widget.getGutterRight
import nl.pellatix.edition.util.PhoneFeatureManager
import nl.pellatix.ui.AppFeatureProvider

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {

    lateinit var appFeature: AppFeature
    lateinit var binding: ActivityFeedbackBinding

    private val featureManager: PhoneFeatureManager by lazy { PhoneFeatureManager.getInstance(this) }

    val viewModel: FeedbackViewModel by viewModels()

    /**
     * A missing id throws on first access, which is the initUsabilla call in onCreate, so the
     * screen fails at once instead of loading an empty form.
     */
    private val formId by lazy { intent.getStringExtra(KEY_FORM_ID) ?: throw IllegalStateException("Form ID is required") }
    private val screenTitle by lazy { intent.getStringExtra(KEY_TITLE) ?: throw IllegalStateException("Title is required") }
    /**
     * openFeedbackForm stores null when the caller gives no animation, so this falls back to
     * Horizontal in that case.
     */
    private val slidingAnimation by lazy { intent.extras?.getParcelable<ActivityAnimation>("sliding_animation") ?: ActivityAnimation.Horizontal }

    /**
     * Moves the menu layout in from the right edge by the right gutter plus menu_edition_margin;
     * for example, a 40px gutter and a 16px margin give a rightMargin of 56.
     */
    private fun alignScreenWithRightOfEdition() {
        fun adaptRightMargin() {
            val gutter = getGutterRight(binding.root)
            (binding.menuLayout?.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.rightMargin = gutter + resources.getDimensionPixelSize(R.dimen.menu_edition_margin)
            }
            binding.menuLayout?.requestLayout()
        }
        binding.root.apply {
            // The gutter can only be measured once layout has run, so it is read now if layout is
            // finished and nothing is pending, and otherwise after the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                adaptRightMargin()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so the requestLayout in
                        // adaptRightMargin does not fire it again.
                        v?.removeOnLayoutChangeListener(this)
                        adaptRightMargin()
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolved before anything else because initView and finish both read this lateinit field,
        // and reading it unset would throw.
        appFeature = AppFeatureProvider.resolve(this)
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        viewModel.initUsabilla(this, formId)
        viewModel.feedbackForm.observe(this) {
            when (it) {
                is UiModel.Success -> {
                    showFeedbackForm(it.form)
                    binding.progressBar.visibility = View.GONE
                }

                is UiModel.Error -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    finish()
                }

                UiModel.Close -> finish()
            }
        }
        onBackPressedCallback { finish() }
    }

    private fun initView() {
        // In Edition mode the root is a transparent backdrop, and a tap on it outside the form
        // closes the screen.
        if (appFeature == AppFeature.Edition) {
            binding.root.setOnClickListener {
                finish()
            }
            binding.root.setBackgroundResource(android.R.color.transparent)
            alignScreenWithRightOfEdition()
        }
        if (appFeature == AppFeature.Live && featureManager.hasColorizedToolbar) {
            window?.colorizeStatusBar(ContextCompat.getColor(this, R.color.service_toolbar))
        }
        requireViewById<ComposeView>(R.id.compose_view).setThemedContent {
            FeedbackActivityScreen(
                toolbarTitle = screenTitle,
                onBackClick = this::finish,
                toolbarIcon = ToolbarIcon.Back
            )
        }
    }

    private fun showFeedbackForm(form: FormClient) {
        // The fragment is added only while the container is empty, so a second Success emission
        // does not stack another form on top.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // commitNow makes the fragment's view exist right away, which the next line needs in
            // order to colour its first child.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, form.fragment)
                .commitNow()
            // Give the form's top view the toolbar colour
            ((form.fragment.view as? ViewGroup)?.getChildAt(0))?.setBackgroundResource(R.color.service_toolbar)
        }
    }

    override fun onStart() {
        // The broadcast stays registered only between onStart and onStop, while the screen is
        // visible.
        viewModel.registerBroadcast(this)
        super.onStart()
    }

    override fun onStop() {
        viewModel.unregisterBroadcast(this)
        super.onStop()
    }

    override fun finish() {
        super.finish()
        // Edition mode fades out. Other modes play the close half of the animation from the
        // intent, which applies to this closing because it is set right after super.finish.
        if (appFeature == AppFeature.Edition) {
            overridePendingTransition(0, R.anim.fade_out_fast)
        } else {
            overridePendingTransition(slidingAnimation.closeEnter, slidingAnimation.closeExit)
        }
    }

    companion object {
        private const val KEY_FORM_ID = "form id"
        private const val KEY_TITLE = "title"

        fun openFeedbackForm(activity: Activity, title: String, formId: String, activityAnimation: ActivityAnimation?) {
            val intent = Intent(activity, FeedbackActivity::class.java).also {
                it.putExtra(KEY_FORM_ID, formId)
                it.putExtra(KEY_TITLE, title)
                // The cast selects the Parcelable overload of putExtra, so a null animation can be
                // stored.
                it.putExtra("sliding_animation", activityAnimation as android.os.Parcelable?)
            }
            activity.startActivity(intent)
            // The open transition is overridden only when the caller passes an animation;
            // otherwise the default transition stays.
            activityAnimation?.let {
                activity.overridePendingTransition(it.openEnter, it.openExit)
            }
        }
    }
}
