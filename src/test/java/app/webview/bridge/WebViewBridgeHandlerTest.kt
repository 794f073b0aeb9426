/*
 * Checks WebViewBridgeHandler case by case: the integer given to its constructor selects the job
 * each callback performs, so each test builds handlers of the kinds it needs. Message replies are
 * read through send from the instance-manager test, method calls through a recording Result, task
 * outcomes through then, and log lines through ShadowLog.
 */
package app.webview.bridge

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import com.google.android.gms.tasks.Tasks
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.webrtc.EglThread

@RunWith(RobolectricTestRunner::class)
class WebViewBridgeHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a finished task whose result is a Bundle holding the given string pairs, then hands
     * it to then for that kind.
     */
    private fun then(kind: Int, vararg pairs: Pair<String, String>): Any? =
        WebViewBridgeHandler(kind).then(Tasks.forResult(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))

    /**
     * Error responses are expected to throw IOException; the message is returned so each case can
     * compare its code.
     */
    private fun thenError(vararg pairs: Pair<String, String>) = assertThrows(IOException::class.java) { then(0, *pairs) }.message

    @Test
    fun settingTheOverrideAnswerReachesOnlyABridgeClient() {
        val client = BridgeWebViewClient()
        assertEquals(listOf(null), send(WebViewBridgeHandler(2), listOf(client, true)))
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null }
        assertTrue(client.shouldOverrideUrlLoading(BridgeWebView(context), request as WebResourceRequest))
        // A plain WebViewClient cannot take the answer, so the reply is an error coded
        // IllegalStateException.
        assertEquals("IllegalStateException", send(WebViewBridgeHandler(2), listOf(WebViewClient(), true))[0])
    }

    @Test
    fun textMessageComesBackInAOneElementList() {
        assertEquals(listOf("text"), send(WebViewBridgeHandler(3), listOf("text")))
    }

    @Test
    fun methodChannelAnswersStartAndStopOnly() {
        val answers = mutableListOf<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers += result }
            override fun notImplemented() { answers += "not implemented" }
        }
        listOf("start", "stop", "other").forEach { WebViewBridgeHandler(0).onMethodCall(MethodCall(it), result) }
        // start answers a map and stop answers true; any other name reaches notImplemented,
        // recorded here as text.
        assertEquals(listOf(mapOf("listening" to false, "mode" to "stub"), true, "not implemented"), answers)
    }

    @Test
    fun dartRepliesAreReadAndAnErrorCodeMustBeText() {
        WebViewBridgeHandler(0).reply(listOf("code", "message", null))
        WebViewBridgeHandler(1).reply(listOf(null))
        WebViewBridgeHandler(1).reply(null)
        // An error reply whose code is not a String is expected to fail a cast.
        assertThrows(ClassCastException::class.java) { WebViewBridgeHandler(0).reply(listOf(1, "message", null)) }
    }

    @Test
    fun geofenceFailuresAreLoggedByKind() {
        WebViewBridgeHandler(13).onFailure(Exception())
        WebViewBridgeHandler(14).onFailure(Exception())
        assertEquals(listOf("Geofence register failed", "Geofence remove failed"), ShadowLog.getLogsForTag("IlGeofenceHelper").map { it.msg })
    }

    @Test
    fun registrationResponseIsReadInItsOrder() {
        // registration_id wins over unregistered and error; without it, unregistered wins over
        // error.
        assertEquals("id", then(0, "unregistered" to "gone", "registration_id" to "id", "error" to "RST"))
        assertEquals("gone", then(0, "unregistered" to "gone", "error" to "RST"))
        assertEquals("INSTANCE_ID_RESET", thenError("error" to "RST"))
        assertEquals("TIMEOUT", thenError("error" to "TIMEOUT"))
        // An empty bundle is expected to read as SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", thenError())
        // Across the five bundles above, exactly one log line is expected under FirebaseMessaging.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseMessaging").size)
        val failure = IOException("failed")
        // A failed task rethrows its own exception, not a new one.
        assertSame(failure, assertThrows(IOException::class.java) { WebViewBridgeHandler(0).then(Tasks.forException(failure)) })
        assertEquals(403, then(26))
        assertEquals(-1, then(27))
    }

    @Test
    fun applyReadsTheValueItsKindNames() {
        val group = U1.a_2(listOf(S0.T_2("x"), S0.T_2("y")), "c")
        // Kinds 5 and 18 reach the same item list through different wrappers, f1.r_2 and p1.F_2,
        // both holding group.
        assertEquals(listOf("x", "y"), WebViewBridgeHandler(5).apply(f1.r_2(group)))
        assertEquals(listOf("x", "y"), WebViewBridgeHandler(18).apply(p1.F_2(group)))
        assertEquals(listOf("m"), WebViewBridgeHandler(15).apply(q1.i_2(arrayOf("m"))))
        assertEquals("d_2", WebViewBridgeHandler(17).apply(f2.d_2()))
        // assertSame shows kind 23 hands back the group's own list, not a copy.
        assertSame(group.b, WebViewBridgeHandler(23).apply(group))
        assertEquals("c", WebViewBridgeHandler(24).apply(group))
        // The default kind is expected to answer the event payload's UTF-8 bytes.
        assertArrayEquals("event".toByteArray(), WebViewBridgeHandler(0).apply(w5.e_2("event")) as ByteArray)
        // Kind 24 needs a group; a plain list is expected to throw ClassCastException.
        assertThrows(ClassCastException::class.java) { WebViewBridgeHandler(24).apply(group.b) }
    }

    @Test
    fun acceptNeedsBOrShutsTheExecutorDown() {
        // Kind 19 is expected to throw on a holder whose b is null.
        assertThrows(NullPointerException::class.java) { WebViewBridgeHandler(19).accept(p1.e0_2(null)) }
        val executor = Executors.newSingleThreadExecutor()
        WebViewBridgeHandler(0).accept(executor)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun viewCallbacksAnswerFocusAndKeepInsets() {
        val view = View(context)
        assertFalse(WebViewBridgeHandler(0).a(view))
        view.isFocusable = true
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        view.requestFocus()
        assertTrue(WebViewBridgeHandler(0).a(view))
        val insets = L.p0()
        assertSame(insets, WebViewBridgeHandler(0).b(view, insets))
    }

    @Test
    fun eachCallGetsItsOwnArrayReleaseAndFactory() {
        val handler = WebViewBridgeHandler(0)
        // Each call to d is expected to return a new one-element array.
        assertNotSame(handler.d(), handler.d())
        assertEquals(1, handler.d().size)
        val thread = EglThread(2)
        // Two holders: the first release leaves one and answers false, the second leaves none and
        // answers true.
        assertFalse(handler.onRelease(thread))
        assertTrue(handler.onRelease(thread))
        val container = S4.n()
        val factories = listOf(7, 8, 9, 10).map { (WebViewBridgeHandler(it).p(container) as Pair<*, *>).first }
        // Kinds 7, 8 and 9 map to the transport registrar's c, b and a in that order, and kind 10
        // to the installations registrar's a.
        assertEquals(listOf("TransportRegistrar.c", "TransportRegistrar.b", "TransportRegistrar.a", "FirebaseInstallationsRegistrar.a"), factories)
    }
}
