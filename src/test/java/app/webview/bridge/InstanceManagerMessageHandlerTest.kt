/*
 * Checks the instance-manager handler's two channels: kind 0 removes one identifier and destroys
 * its instance, and kind 1 clears everything. Replies are one-element lists on success and code,
 * message, details lists on error.
 */
package app.webview.bridge

import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Sends [message] to [handler] and answers its reply. */
fun send(handler: BasicMessageChannel.MessageHandler<Any?>, message: Any?): List<*> {
    // The reply must arrive before onMessage returns; otherwise answer stays null and the cast
    // below throws.
    var answer: Any? = null
    handler.onMessage(message, object : BasicMessageChannel.Reply<Any?> {
        override fun reply(reply: Any?) {
            answer = reply
        }
    })
    return answer as List<*>
}

@RunWith(RobolectricTestRunner::class)
class InstanceManagerMessageHandlerTest {
    private val manager = BridgeInstanceManager()
    /**
     * JUnit builds a new test instance per test, so each test starts with a fresh manager holding
     * this web view under 1L.
     */
    private val webView = BridgeWebView(RuntimeEnvironment.getApplication()).also { manager.addInstance(it, 1L) }
    private fun destroyed() = Shadow.extract<ShadowWebView>(webView).wasDestroyCalled()

    @Test
    fun removeDestroysTheInstanceAndDropsIt() {
        assertEquals(listOf(null), send(InstanceManagerMessageHandler(manager, 0), listOf(1L)))
        assertTrue(destroyed())
        assertFalse(manager.instances.containsKey(1L))
    }

    @Test
    fun stoppedManagerAnswersAnErrorAndDestroysNothing() {
        manager.stop()
        // A stopped manager is expected to fail before destroying anything; the error code is the
        // exception's simple class name.
        assertEquals("IllegalStateException", send(InstanceManagerMessageHandler(manager, 0), listOf(1L))[0])
        assertFalse(destroyed())
        assertTrue(manager.instances.containsKey(1L))
    }

    @Test
    fun bridgeErrorKeepsItsCodeMessageAndDetails() {
        manager.addInstance(object : DestroyableInstance {
            // Throwing a BridgeError from destroy checks that its three fields come back unchanged
            // as the reply.
            override fun destroy() = throw BridgeError("code", "message", "details")
        }, 2L)
        assertEquals(listOf("code", "message", "details"), send(InstanceManagerMessageHandler(manager, 0), listOf(2L)))
    }

    @Test
    fun clearEmptiesAllFourCollections() {
        assertEquals(listOf(null), send(InstanceManagerMessageHandler(manager, 1), null))
        assertTrue(manager.instances.isEmpty() && manager.weakInstances.isEmpty())
        assertTrue(manager.instanceIds.isEmpty() && manager.referenceIds.isEmpty())
    }
}
