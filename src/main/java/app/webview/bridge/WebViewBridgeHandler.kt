/*
 * Gathers many unrelated callback implementations into one class, and each call picks its
 * behaviour by the kind value given at construction, so an instance only serves the branch its
 * kind selects. Flutter channel messages arrive in onMessage, which runs one operation and replies
 * with either a one-element list holding the result or a three-element error list. Replies coming
 * back from Dart go through reply. Task continuations in then turn a response Bundle into a
 * registration string or an IOException, and apply maps or encodes values for whichever functional
 * interface calls it.
 */
package app.webview.bridge

import L.p0
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import helpers.BridgeHelpers
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import org.webrtc.EglThread
import p1.e0_2
import r4.O3_2

/** Shared callback object; [kind] selects how each callback behaves. */
class WebViewBridgeHandler(@JvmField val kind: Int) :
    BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    L.p_2,
    E4.d_2,
    x1.t_2,
    d5.d_2,
    f7.c_2,
    MethodChannel.MethodCallHandler,
    OnFailureListener,
    EglThread.ReleaseMonitor,
    V0.f_2,
    Continuation<Any?, Any?>,
    n3.e_2 {

    /**
     * The extra argument is dropped and only kind is kept, so instances built with either
     * constructor behave the same.
     */
    constructor(kind: Int, extra: Any?) : this(kind)

    /**
     * Kind 13 logs a registration failure, and every other kind logs a removal failure, both under
     * the same tag.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            13 -> Log.e("IlGeofenceHelper", "Geofence register failed", exception)
            else -> Log.e("IlGeofenceHelper", "Geofence remove failed", exception)
        }
    }

    /**
     * Reports whether the view currently has focus; kind is not consulted.
     */
    override fun a(view: View): Boolean {
        return view.hasFocus()
    }

    /**
     * Kind 19 only reads b and throws NullPointerException when it is null; every other kind
     * treats the value as an executor and shuts it down, so queued tasks still run but no new ones
     * are accepted.
     */
    override fun accept(value: Any?) {
        when (kind) {
            19 -> (value as e0_2).b!!
            else -> (value as ExecutorService).shutdown()
        }
    }

    /**
     * Each kind casts the value to a different type, so a value of the wrong type for the kind
     * throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        5 -> {
            val item = value as f1.r_2
            item.b()
            // Calls b on the item first, then passes U.b together with a new kind-20 handler,
            // whose apply returns the c field of an S0.T_2.
            F4.J_2.t(F4.r_2.u(item.U.b, WebViewBridgeHandler(20)))
        }

        15 -> F4.J_2.x((value as q1.i_2).m)
        17 -> (value as x1.q_2).javaClass.simpleName
        18 -> F4.J_2.t(F4.r_2.u((value as p1.F_2).t().b, WebViewBridgeHandler(20)))
        20 -> (value as S0.T_2).c
        23 -> (value as U1.a_2).b
        24 -> (value as U1.a_2).c
        else -> {
            // The default branch serialises the event with the shared encoder into an in-memory
            // stream and returns its bytes, which may be empty if encoding failed at once.
            val event = value as w5.e_2
            val encoder = v5.p_2.a
            val stream = ByteArrayOutputStream()
            try {
                encoder.D(event, stream)
            } catch (ignored: IOException) {
                // encoding errors are ignored; whatever was written is returned
            }
            stream.toByteArray()
        }
    }

    /**
     * Returns the insets unchanged, so nothing is consumed or adjusted.
     */
    override fun b(view: View, insets: p0): p0 {
        return insets
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            2 -> {
                // Expects the client first and the flag second; a list of another shape throws
                // before the try block, so no error reply is built for it.
                val list = message as List<Any?>
                val client = list[0] as WebViewClient
                val returnValue = list[1] as Boolean
                val wrapped: List<Any?> = try {
                    // Only a BridgeWebViewClient can store the flag; any other client yields an
                    // error reply whose code is IllegalStateException.
                    if (client !is BridgeWebViewClient) {
                        throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                    }
                    client.returnValueForShouldOverrideUrlLoading = returnValue
                    listOf(null)
                } catch (exception: Throwable) {
                    // A BridgeError keeps its own code, message and details; any other throwable
                    // is reported by class name, its string form, and a text holding its cause and
                    // stack trace.
                    if (exception is BridgeError) {
                        listOf(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }
                reply.reply(wrapped)
            }

            else -> {
                // The first element must be a String; its converted result is wrapped as a
                // one-element success list.
                val argument = (message as List<Any?>)[0] as String
                val wrapped: List<Any?> = try {
                    listOf(O3_2.a(argument))
                } catch (exception: Throwable) {
                    if (exception is BridgeError) {
                        listOf(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }
                reply.reply(wrapped)
            }
        }
    }

    /**
     * Builds a new one-element array on every call.
     */
    override fun d(): Array<x1.q_2> = arrayOf(f2.d_2())

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kinds 26 and 27 return fixed values without reading the task.
            26 -> return 403
            27 -> return -1
            else -> {
                // getResult rethrows an IOException failure of the task directly, and a null
                // Bundle is treated as the service being unavailable.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Prefers registration_id, then unregistered; only when both are missing is error
                // read. For example, error set to RST throws INSTANCE_ID_RESET, while any other
                // error text becomes the exception message.
                var id = bundle.getString("registration_id")
                if (id == null) {
                    id = bundle.getString("unregistered")
                    if (id == null) {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        // A Bundle with none of the three keys is logged with a fresh Throwable
                        // for its stack trace and then reported as SERVICE_NOT_AVAILABLE.
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return id
            }
        }
    }

    // Replies from Dart callbacks; errors are turned into failures that nobody consumes.
    override fun reply(response: Any?) {
        // The two branches differ only in the channel name quoted in the connection error. A list
        // of one element or none counts as success and does nothing, while a non-list response,
        // including null, produces a channel-error.
        when (kind) {
            0 -> {
                if (response is List<*>) {
                    if (response.size > 1) {
                        Result.failure<Unit>(
                            BridgeError(response[0] as String, response[1] as String, response[2] as String?)
                        )
                    }
                } else {
                    BridgeHelpers.connectionError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.",
                        ""
                    )
                }
            }

            else -> {
                if (response is List<*>) {
                    if (response.size > 1) {
                        Result.failure<Unit>(
                            BridgeError(response[0] as String, response[1] as String, response[2] as String?)
                        )
                    }
                } else {
                    BridgeHelpers.connectionError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Ignores kind and arguments: start answers with a map saying it is not listening and is in
     * stub mode, stop answers true, and any other method is reported as not implemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method = call.method
        if (method == "start") {
            result.success(mapOf("listening" to false, "mode" to "stub"))
            return
        }
        if (method == "stop") {
            result.success(true)
            return
        }
        result.notImplemented()
    }

    /**
     * Leaves the release decision to EglThread's static b, called with the same thread.
     */
    override fun onRelease(thread: EglThread): Boolean =
        EglThread.b(thread)

    /**
     * Kinds 7 to 9 each pick one of three TransportRegistrar factories for the container; any
     * other kind falls through to the installations registrar.
     */
    override fun p(container: S4.n): Any? = when (kind) {
        7 -> TransportRegistrar.c(container)
        8 -> TransportRegistrar.b(container)
        9 -> TransportRegistrar.a(container)
        else -> FirebaseInstallationsRegistrar.a(container)
    }
}
