/*
 * Before each test, installs a default handler for uncaught exceptions that prints the thread name
 * and stack trace to standard error, so an exception in a background thread does not end the test
 * run.
 */
package nl.pellatix.edition

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Each test's app gets the default handler for uncaught exceptions that an Android process starts with. Without one,
 * Crashlytics (which the app starts) ends the whole JVM on an exception in any thread, as it ends the app on a device;
 * here the exception is printed, as the JVM does without Crashlytics, and the test run goes on.
 */
class UncaughtExceptionsPrinted : RunListener() {
    /**
     * Runs at every test start, so it replaces whatever handler the previous test's app left
     * behind.
     */
    override fun testStarted(description: Description?) {
        // The message follows the JVM's own form, "Exception in thread "name"", followed by the
        // stack trace.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Exception in thread \"${thread.name}\"")
            error.printStackTrace()
        }
    }
}
