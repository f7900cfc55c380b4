/*
 * Checks the Call.enqueue extension that takes a builder block: the onResponse handler gets the
 * server's body. A CompletableFuture carries the body, or the failure, back to the test thread.
 */
package com.lorrefen.gdpr_cmplibrary

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class OkHttpCallbackTest {

    @Test
    fun theResponseGoesToTheHandlerTheBlockSets() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("consent"))
            val body = CompletableFuture<String>()

            OkHttpClient().newCall(Request.Builder().url(server.url("/")).build()).enqueue {
                onResponse { _, r -> r.use { body.complete(it.body!!.string()) } }
                onFailure { _, e -> body.completeExceptionally(e) }
            }
            // Waits five seconds at most, so a handler that is never called fails the test instead
            // of hanging it.
            assertEquals("consent", body.get(5, TimeUnit.SECONDS))
        }
    }
}
