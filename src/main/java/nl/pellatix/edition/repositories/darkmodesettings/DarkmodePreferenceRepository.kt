/*
 * Contract for reading and saving the dark mode setting as an integer.
 */
package nl.pellatix.edition.repositories.darkmodesettings

interface DarkmodePreferenceRepository {

	fun getPreference(): Int

	fun savePreference(newPreference: Int)
}
