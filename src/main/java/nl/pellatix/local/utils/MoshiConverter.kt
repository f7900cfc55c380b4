/*
 * Stores settings of type T as JSON text through a Moshi adapter built for the given reflected
 * type; reading returns the default instead of failing.
 */
package nl.pellatix.local.utils

import com.michaelflisar.materialpreferences.core.SettingsConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

internal class MoshiConverter<T>(type: Type, private val defaultValue: T) : SettingsConverter<T, String> {
  private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
  private val jsonAdapter: JsonAdapter<T> = moshi.adapter(type)

  override fun from(data: String): T {
    return try {
      // Input that decodes to null, such as the text null, also yields defaultValue.
      jsonAdapter.fromJson(data) ?: defaultValue
    } catch (exception: Exception) {
      exception.printStackTrace()
      defaultValue
    }
  }

  override fun to(data: T): String {
    return jsonAdapter.toJson(data)
  }
}
