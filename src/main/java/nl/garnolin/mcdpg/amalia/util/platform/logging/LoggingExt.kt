package nl.garnolin.mcdpg.amalia.util.platform.logging

/**
 * While this is false, log returns at once: no counter bump, no stack trace, no output.
 */
private val loggingEnabled = false
private var counterEnabled = true
private var clickableTagsEnabled = true

private var counter = 0

/**
 * Receiver-based variant with no tag, passing the default stack frame index through.
 */
internal fun Any.log(
    msg: Any?,
    level: LogLevel = LogLevel.ERROR,
    t: Throwable? = null
) = log(null, msg, level, 6, t)

/**
 * Method used to simply write text message in the logcat.
 *
 * Features:
 *  a. [counterEnabled] to enable a counter to easily keep track of logs flow.
 *  b. [loggingEnabled] to enable / disable all log.
 */
internal fun log(
    tag: Any?,
    msg: Any?,
    level: LogLevel = LogLevel.ERROR,
    stackTraceIndex: Int = 6,
    t: Throwable? = null
) {
    if (!loggingEnabled) {
        return
    }

    val logger = LoggerProvider.logger

    // Incremented before createTag, so the first printed entry shows (1).
    counter++

    val stackTraceInfo = logger.getStackTraceString(t)

    // Every entry goes under one fixed tag. The caller's tag only appears inside the message.
    logger.print(
        "AmaliaSDK",
        createTag(tag, stackTraceIndex) + msg + "\n" + stackTraceInfo,
        level
    )
}

private fun createTag(
    tag: Any?,
    stackTraceIndex: Int
): String {
    var result = ""
    if (clickableTagsEnabled) {
        // Reads the frame at stackTraceIndex from the current thread. Extra wrapper calls shift
        // which frame is shown.
        val e = Thread.currentThread().stackTrace[stackTraceIndex]
        // The "(File.kt:42)" form is what makes the entry clickable in logcat.
        val coordinates = "${e.fileName}:${e.lineNumber}"
        result = "($coordinates)"
    }

    if (counterEnabled) {
        result += "($counter)"
    }

    if (tag != null) {
        result += "[$tag]"
    }

    // Example: "(Foo.kt:10)(3)[Player]: ". With everything off and no tag, only ": ".
    return "$result: "
}
