package be.pellatix.advertising.banner.builder

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Turns an exception into text for an error message. When there is no cause, the result is
 * "Unknown error", even if the exception itself has a stack trace.
 */
class StackTraceStringBuilder(private val stringWriter: StringWriter = StringWriter()) : Builder<Exception, String> {

    /**
     * Only the stack trace of the exception's cause is added to the error message.
     */
    fun build(input: Exception) =
        input.cause?.let { cause ->
            stringWriter.buffer.setLength(0)
            cause.printStackTrace(PrintWriter(stringWriter))
            stringWriter.toString()
        } ?: "Unknown error"
}
