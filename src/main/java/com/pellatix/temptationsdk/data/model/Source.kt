/*
 * Names client platforms, each paired with its lowercase source string.
 */
package com.pellatix.temptationsdk.data.model

enum class Source(val source: String) {
  APP("app"), IOS("app-ios"), ANDROID("app-android"), DESKTOP("desktop")
}
