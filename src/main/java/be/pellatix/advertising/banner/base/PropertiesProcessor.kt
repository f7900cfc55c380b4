/*
 * Turns the loosely typed property map into a ProcessedPropertiesResult. config, consents and
 * consentString are required. If any of them is missing or has the wrong type, a warning is logged
 * and parsing fails. clientTargeting, userIds and identifier are optional, so a bad value for them
 * only logs a warning. All failures leave as ParsingException.
 */
package be.pellatix.advertising.banner.base

import be.pellatix.advertising.banner.base.model.ProcessedPropertiesResult
import be.pellatix.advertising.banner.builder.TargetingBuilder

class PropertiesProcessor(
	private val targetingBuilder: TargetingBuilder = TargetingBuilder()
) {

	companion object;

	fun process(properties: Map<String, Any>): ProcessedPropertiesResult {
		try {
      // A missing key gives null, and casting null to a non-null type throws, so absence fails the
      // same way as a wrong type. Generic casts check only that the value is a Map, not the types
      // of its keys and values.
      val config = try {
        properties["config"] as Map<String, Any>
      } catch (e: Exception) {
        "Key: 'config' was not found in $properties".also(::warn).let { throw Exception(it, e) }
      }
      val consents = try {
        properties["consents"] as Map<String, Boolean>
      } catch (e: Exception) {
        "Key: 'consents' was not found in $properties".also(::warn).let { throw Exception(it, e) }
      }
      val consentString = try {
        properties["consentString"] as String
      } catch (e: Exception) {
        "Key: 'consentString' was not found in $properties".also(::warn).let { throw Exception(it, e) }
      }

			// The value stays null when the key is absent, holds null, or fails the cast.
			var clientTargeting: Map<String, Any>? = null
			if (properties.containsKey("clientTargeting")) {
				try {
					clientTargeting = properties["clientTargeting"] as Map<String, Any>?
				} catch (e: Exception) {
					warn("Wasn't able to get 'clientTargeting': ${e.message}")
				}
			}

			var userIds: Map<String, String>? = null
			if (properties.containsKey("userIds")) {
				try {
					userIds = properties["userIds"] as Map<String, String>?
				} catch (e: Exception) {
					warn("Wasn't able to get 'userIds': ${e.message}")
				}
			}

			var clientIdentifier: String? = null
			if (properties.containsKey("identifier")) {
				try {
					clientIdentifier = properties["identifier"] as String?
				} catch (e: Exception) {
					warn("Wasn't able to get 'identifier': ${e.message}")
				}
			}

			return ProcessedPropertiesResult(
        configMap = config,
        consents = consents,
        iabConsentString = consentString,
				clientTargeting = clientTargeting?.let(targetingBuilder::build).orEmpty(),
				userIds = userIds.orEmpty(),
				identifier = clientIdentifier
			)
		} catch (e: Exception) {
			// This also wraps exceptions thrown by targetingBuilder.build.
			throw ParsingException(e)
		}
	}
}
