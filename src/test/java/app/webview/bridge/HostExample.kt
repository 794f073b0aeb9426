/*
 * Drives both bridge handlers once per job under Robolectric and prints each outcome instead of
 * asserting it. Message replies go through printing, method calls through an inline
 * MethodChannel.Result, and the other callbacks are called directly with values built from the
 * small helper classes. The instance-manager part runs first: it adds two web views, removes one,
 * clears the rest, then prints the sizes of all four collections.
 */
package app.webview.bridge

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import com.google.android.gms.tasks.Tasks
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWebView

/** Plays the hosts: calls every job the way its host does and prints what came back. */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    /**
     * Replies are lists: a three-element list is printed as an error showing only its code, and
     * any other list is printed whole.
     */
    private fun printing(label: String) = object : BasicMessageChannel.Reply<Any?> {
        override fun reply(reply: Any?) =
            println("$label -> " + (reply as List<*>).let { if (it.size == 3) "error ${it[0]}" else it })
    }

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val manager = BridgeInstanceManager()
        val first = BridgeWebView(context)
        manager.addInstance(first, 1L)
        manager.addInstance(BridgeWebView(context), 2L)
        // Kind 0 removes the instance under 1L, sent as a one-element list.
        InstanceManagerMessageHandler(manager, 0).onMessage(listOf(1L), printing("remove 1"))
        println("web view 1 destroyed: ${Shadow.extract<ShadowWebView>(first).wasDestroyCalled()}")
        // Kind 1 clears the manager and reads no message, so null is sent; the sizes line then
        // shows whether view 2 left all four collections.
        InstanceManagerMessageHandler(manager, 1).onMessage(null, printing("clear"))
        println("sizes: ${manager.instances.size} ${manager.weakInstances.size} ${manager.instanceIds.size} ${manager.referenceIds.size}")

        val client = BridgeWebViewClient()
        // A proxy answering null to every method is enough, because BridgeWebViewClient never
        // reads the request.
        val request = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null } as WebResourceRequest
        // Kind 2 sets the client's answer; the plain WebViewClient two lines down is expected to
        // come back as an error reply.
        WebViewBridgeHandler(2).onMessage(listOf(client, true), printing("set override"))
        println("shouldOverrideUrlLoading: ${client.shouldOverrideUrlLoading(first, request)}")
        WebViewBridgeHandler(2).onMessage(listOf(WebViewClient(), true), printing("plain client"))
        WebViewBridgeHandler(3).onMessage(listOf("some text"), printing("text"))

        val result = object : MethodChannel.Result {
            override fun success(result: Any?) = println("method -> $result")
            override fun notImplemented() = println("method -> not implemented")
        }
        // Kind 0 also serves the method channel; the unknown name is there to reach
        // notImplemented.
        for (method in listOf("start", "stop", "unknown")) WebViewBridgeHandler(0).onMethodCall(MethodCall(method), result)

        WebViewBridgeHandler(0).reply(listOf("ok"))
        WebViewBridgeHandler(1).reply(listOf("code", "message", null))
        println("Dart replies read")

        WebViewBridgeHandler(13).onFailure(Exception("no location"))
        WebViewBridgeHandler(14).onFailure(Exception("no location"))
        ShadowLog.getLogsForTag("IlGeofenceHelper").forEach { println("log: ${it.msg}") }

        // A bundle with registration_id yields that value, while one holding only an error is
        // expected to throw IOException, so runCatching prints its message.
        for ((key, value) in listOf("registration_id" to "token-1", "error" to "RST")) {
            val task = Tasks.forResult<Any?>(Bundle().apply { putString(key, value) })
            println("then $key=$value -> " + runCatching { WebViewBridgeHandler(0).then(task) }.fold({ it }, { it.message }))
        }
        // Both kinds get a task whose result is null.
        println("then 26 -> ${WebViewBridgeHandler(26).then(Tasks.forResult(null))}, 27 -> ${WebViewBridgeHandler(27).then(Tasks.forResult(null))}")

        val group = U1.a_2(listOf(S0.T_2("x"), S0.T_2("y")), "c field")
        println("apply 5 -> ${WebViewBridgeHandler(5).apply(f1.r_2(group))}")
        println("apply 15 -> ${WebViewBridgeHandler(15).apply(q1.i_2(arrayOf("m1", "m2")))}")
        println("apply 17 -> ${WebViewBridgeHandler(17).apply(f2.d_2())}")
        println("apply 18 -> ${WebViewBridgeHandler(18).apply(p1.F_2(group))}")
        println("apply 20 -> ${WebViewBridgeHandler(20).apply(S0.T_2("z"))}")
        println("apply 23 -> ${WebViewBridgeHandler(23).apply(group)}, 24 -> ${WebViewBridgeHandler(24).apply(group)}")
        // The default kind answers bytes, turned back into text for printing.
        println("apply default -> ${String(WebViewBridgeHandler(0).apply(w5.e_2("event")) as ByteArray)}")

        val executor = Executors.newSingleThreadExecutor()
        WebViewBridgeHandler(0).accept(executor)
        println("accept: executor shut down ${executor.isShutdown}")
        val view = View(context)
        println("a -> ${WebViewBridgeHandler(0).a(view)}, b keeps insets: ${L.p0().let { WebViewBridgeHandler(0).b(view, it) === it }}")
        println("d -> ${WebViewBridgeHandler(0).d().toList()}")
        // EglThread.b drops one holder and reports whether none is left; with one holder, the
        // first release leaves none.
        println("onRelease of 1 holder -> ${WebViewBridgeHandler(0).onRelease(org.webrtc.EglThread(1))}")
        // The printed pair names the registrar factory chosen for each kind and holds the
        // container passed in.
        for (kind in listOf(7, 8, 9, 10)) println("p $kind -> ${WebViewBridgeHandler(kind).p(S4.n())}")
    }
}
