package kotlinx.serialization.cbor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialInfo

/**
 * Forces byte string serialization of [ByteArray].
 */
@Target(AnnotationTarget.PROPERTY)
@ExperimentalSerializationApi
@SerialInfo
annotation class ByteString
