/*
 * Decides which client-side overrides apply to a static ad config string and returns the resulting
 * ConfigServiceAdConfig. selectConfig parses the string once to read its clientSideConfigs and
 * keeps those whose conditions match. If any remain, it parses the same string again into a
 * mutable JSON tree. Each kept entry's conditional configs are folded into that tree in list order
 * through ConditionalConfigManipulator, so later entries see earlier edits, and the edited tree is
 * decoded back into the model.
 */
package be.pellatix.advertising.banner.builder.util

import android.content.Context
import be.pellatix.advertising.banner.base.util.toJsonElement
import be.pellatix.advertising.banner.base.util.toMutable
import be.pellatix.advertising.banner.json.AdConfigSerializer
import be.pellatix.advertising.banner.model.ClientSideConfigs
import be.pellatix.advertising.banner.model.Condition
import be.pellatix.advertising.banner.model.ConditionalConfig
import be.pellatix.advertising.banner.model.ConditionalConfigField
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

/**
 * Select config per the client side configs, against a static set of ad config
 */
class ConfigServiceAdConfigClientSideConfigSelector(
    private val adConfigSerializer: AdConfigSerializer = AdConfigSerializer(),
    private val conditionalConfigManipulator: ConditionalConfigManipulator = ConditionalConfigManipulator()
) : ClientSideConfigSelector<ConfigServiceAdConfig> {

    override fun selectConfig(context: Context,
                              staticConfig: String,
                              clientTargeting: Map<String, String?>): ConfigServiceAdConfig {
        val staticConfigParsed = adConfigSerializer.parse(ConfigServiceAdConfig.serializer(), staticConfig)
        val clientSideConfigs = staticConfigParsed.clientSideConfigs.filter { clientSideConfig ->
            conditionsListLookup(clientSideConfig.conditions, context, clientTargeting)
        }
        // With no matching entry the first parse is returned as is, and the JSON tree is never
        // built.
        if (clientSideConfigs.isEmpty()) {
            return staticConfigParsed
        }
        var mutableFullJsonElements: Any? = adConfigSerializer.parseToJsonElement(staticConfig).toMutable()
        clientSideConfigs.forEach { clientSideConfig: ClientSideConfigs ->
            mutableFullJsonElements = applyConditionalConfigs(mutableFullJsonElements, clientSideConfig.config)
        }
        return adConfigSerializer.parse(ConfigServiceAdConfig.serializer(), mutableFullJsonElements.toJsonElement())
    }

    private fun applyConditionalConfigs(mutableJsonElements: Any?, conditionalConfigs: List<ConditionalConfig>): Any? {
        return conditionalConfigs.fold(mutableJsonElements) { currentMutableJsonElements: Any?, conditionalConfig ->
            conditionalConfigManipulator.apply(currentMutableJsonElements, conditionalConfig)
        }
    }

    /**
     * The outer list is read as alternatives: the first group that matches returns true, and an
     * empty list returns false.
     */
    private fun conditionsListLookup(conditionsList: List<List<Condition>>, context: Context, clientTargeting: Map<String, String?>): Boolean {
        conditionsList.forEach { conditions ->
            if (conditionsLookup(conditions, context, clientTargeting)) return true
        }
        return false
    }

    private fun conditionsLookup(conditions: List<Condition>, context: Context, clientTargeting: Map<String, String?>): Boolean {
        var allMatch = true
        // Every condition is looked up even after one fails; an empty group counts as a match, and
        // a field that findField can't resolve is tested as null.
        conditions.forEach { condition ->
            val field = ConditionalConfigField.findField(context, condition.field, clientTargeting)
            val targetingValue = field?.value
            if (allMatch && !condition.matches(targetingValue)) {
                allMatch = false
            }
        }
        return allMatch
    }
}
