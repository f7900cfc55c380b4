/*
 * Holds the state behind the debug screen: the feature toggle list, the current and selected
 * environments and a key/value list. These are exposed as read-only LiveData and written only here
 * through mutable(). Toggle changes are stored in ConfigProvider as overrides, and the list is
 * then re-read. Choosing an environment only updates selectedEnvironment until
 * restartWithNewEnvironment relaunches with it. Navigation requests go out on navigateEvent for
 * the activity to act on.
 */
package nl.pellatix.configuration.debug

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import nl.pellatix.common.extensions.mutable
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.core.domain.DebugInteractor
import nl.pellatix.config.core.domain.FeatureToggle
import nl.pellatix.config.core.model.Environment
import nl.pellatix.config.core.model.Link
import nl.pellatix.edition.foundation.coroutines.MutableSingleLiveEventFlow
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.foundation.coroutines.mutableSingleLiveEventFlow

@HiltViewModel
class DebugViewModel @Inject constructor(
    private val configProvider: ConfigProvider,
    private val debugInteractor: DebugInteractor,
) : ViewModel() {

    private val _navigateEvent: MutableSingleLiveEventFlow<DebugNavigation> = mutableSingleLiveEventFlow()
    val navigateEvent: Flow<DebugNavigation> = _navigateEvent.asFlow()

    /**
     * Seeded with a snapshot taken at construction and refreshed only by setFeatureToggled.
     */
    val features: LiveData<List<FeatureToggle>> = MutableLiveData(configProvider.featureToggles)
    val currentAppEnvironment: LiveData<Environment> = MutableLiveData<Environment>()
    val selectedEnvironment: LiveData<Environment> = MutableLiveData<Environment>()
    val keysValues: LiveData<List<Pair<String, String>>> = MutableLiveData<List<Pair<String, String>>>()

    /**
     * Both environments start equal, so the screen can detect a pending switch by comparing them.
     */
    init {
        debugInteractor.appEnvironment.let {
            currentAppEnvironment.mutable().value = it
            selectedEnvironment.mutable().value = it
        }

        // keysValues has no value until getKeys returns inside this coroutine.
        launch {
            keysValues.mutable().value = debugInteractor.getKeys()
        }
    }

    fun setFeatureToggled(toggle: FeatureToggle, enabled: Boolean) {
        configProvider.overrideConfig(toggle.configName, enabled)
        // Re-reads the provider so observers get the list with the override applied.
        features.mutable().value = configProvider.featureToggles
    }

    fun restartWithNewEnvironment(context : Context, environment: Environment) {
        (context as? Activity)?.finishAffinity()
        context.startActivity(debugInteractor.getNewEnvIntent(environment))
    }

    fun setEnvironment(environment: Environment) {
        selectedEnvironment.mutable().value = environment
    }

    /**
     * Builds a new link list on each call; nothing is cached.
     */
    fun getLinksForEnv(environment: Environment): List<Link> {
        return Link.fromPgUrlGroup(debugInteractor.getEnvironmentUrls(environment))
    }

    fun onNavigateArticleId(articleId: String) {
        _navigateEvent.emit(DebugNavigation.Article(articleId))
    }

    fun onNavigateDeeplink(url: String) {
        _navigateEvent.emit(DebugNavigation.Deeplink(url))
    }
}
