@file:JvmName("MainApplicationKt")

package nl.pellatix.edition.application

import nl.pellatix.edition.ui.articledetail.ReactActivityTrackerImpl

// Single shared tracker instance for the whole process
internal val reactActivityTracker = ReactActivityTrackerImpl()
