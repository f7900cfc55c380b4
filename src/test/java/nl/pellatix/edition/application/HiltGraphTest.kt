/*
 * Checks that the app's Hilt graph holds together at run time. MainApplication builds the
 * singleton component and runs its set-up; an activity, a fragment and the messaging service get
 * their fields injected; and every Hilt view model can be built from the view-model component that
 * the feedback activity creates, much as Hilt's view-model factory builds it. `feedbackForm` gives
 * an injected activity with the extras it requires, and `viewModelComponent` builds the view-model
 * component from that activity's own component.
 */
package nl.pellatix.edition.application

import nl.pellatix.edition.AppTestRunner
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.util.Locale
import nl.pellatix.configuration.debug.DebugActivity
import nl.pellatix.edition.cloud.messaging.service.CloudMessagingService
import nl.pellatix.edition.injection.HiltInjections
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import nl.pellatix.edition.ui.sections.SectionsFragment
import nl.pellatix.edition.util.loggers.CrashlyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's dependency graph as the program joins it: MainApplication builds the singleton
 * component, activities, fragments and services are injected from it, and view models come from
 * its view-model map.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class HiltGraphTest {

    /**
     * A getter, so every use reads the application Robolectric currently has.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /** The feedback form, with the extras its callers give (openFeedbackForm). */
    private fun feedbackForm() = Robolectric.buildActivity(
        FeedbackActivity::class.java,
        Intent().putExtra("form id", "form-1").putExtra("title", "Feedback"),
    ).create().get()

    /**
     * The component is built from the activity's generated component, the way Hilt's view-model
     * factory builds it. It gets a SavedStateHandle holding an article id and a url, so view
     * models that read those entries when they are built find values.
     */
    private fun viewModelComponent(): Pair<Set<String>, HiltViewModelFactory.ViewModelFactoriesEntryPoint> {
        val activity = feedbackForm()
        // The activity's generated component must implement the creator entry point, or this cast
        // fails.
        val creator = activity.generatedComponent() as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        val component = creator.viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle(mapOf("ARTICLE_ID_EXTRA" to "article-1", "url" to "https://www.edition.example/")))
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build()
        // Returns the view-model keys the activity offers together with the component's factories
        // entry point.
        return creator.viewModelKeys to component as HiltViewModelFactory.ViewModelFactoriesEntryPoint
    }

    @Test
    fun `the application builds its component and runs its set-up`() {
        // The application's component must be Hilt's singleton component for MainApplication.
        assertTrue(app.generatedComponent() is MainApplication_HiltComponents.SingletonC)
        // BaseApplication.onCreate ran through: its logger is installed and the locale is Dutch.
        assertTrue(Tolbaaken.logger is CrashlyticsLogger)
        // Locale.getDefault() is process-wide, so this reads what the application's set-up set.
        assertEquals("nl", Locale.getDefault().language)
        // Code outside injection reaches the same graph through the early entry point.
        val injections = EarlyEntryPoints.get(app, HiltInjections::class.java)
        // Two calls give the same instance, so the dispatcher is scoped to the singleton
        // component.
        assertSame(injections.analyticsDispatcher(), injections.analyticsDispatcher())
    }

    @Test
    fun `every Hilt view model is created through the view-model map`() {
        val (keys, component) = viewModelComponent()
        // Maps each view model's class name to the provider that builds it.
        val map = component.hiltViewModelMap

        // The exact number of Hilt view models: adding or removing one means changing it.
        assertEquals(39, map.size)
        for ((key, provider) in map) {
            // provider.get() builds every view model in turn, so a missing binding fails here; the
            // key must be the class name of what its provider builds.
            assertEquals(key, provider.get().javaClass.name)
        }
        // The keys the activity offers to Hilt's factory are exactly the view models the map builds.
        assertEquals(map.keys, keys)
    }

    @Test
    fun `an activity, a fragment and the messaging service get their fields injected`() {
        // create() runs onCreate, where a Hilt activity is injected.
        val debug = Robolectric.buildActivity(DebugActivity::class.java).create().get()
        assertNotNull(debug.router)

        val host = feedbackForm()
        val sections = SectionsFragment()
        // The fragment is attached to an injected host and stopped at CREATED: attaching is enough
        // for Hilt to inject its fields, and the fragment's view is never created.
        host.supportFragmentManager.beginTransaction()
            .add(sections, "sections")
            .setMaxLifecycle(sections, Lifecycle.State.CREATED)
            .commitNow()
        assertNotNull(sections.analyticsDispatcher)
        assertNotNull(sections.router)

        // Creating the service runs its onCreate, where it is injected.
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        assertNotNull(service.notificationDispatcher)
        assertNotNull(service.pushTokenRepository)
    }
}
