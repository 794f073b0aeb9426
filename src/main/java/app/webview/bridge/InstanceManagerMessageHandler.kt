/*
 * Handles two instance-manager messages from a Flutter channel, picking which one by kind: kind 0
 * removes one tracked instance by identifier, and any other kind clears all tracking. Both reply
 * once, with a single-null list on success or a three-element error list built from whatever was
 * thrown.
 */
package app.webview.bridge

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Kind 0 selects single removal and every other value selects the full clear; both fields are
 * fixed for the handler's life.
 */
class InstanceManagerMessageHandler(
    @JvmField val instanceManager: BridgeInstanceManager,
    @JvmField val kind: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                // The identifier must arrive as a Long; any other type throws ClassCastException
                // outside the try block, so no error reply is built.
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped: List<Any?> = try {
                    // ensureActive runs first, so if it throws, nothing is destroyed or removed
                    // and the error is sent as the reply.
                    instanceManager.ensureActive()
                    val instance = instanceManager.getInstance(identifier)
                    // Only instances implementing DestroyableInstance get destroy called; others
                    // are just dropped from the map.
                    if (instance is DestroyableInstance) {
                        instance.destroy()
                    }
                    // This step removes the entry from instances only.
                    instanceManager.instances.remove(identifier)
                    listOf(null)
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

            else -> {
                // The message content is not read in this branch.
                val wrapped: List<Any?> = try {
                    // Clears the four collections in this order; if one clear throws, the ones
                    // before it stay cleared and an error reply is sent.
                    instanceManager.instanceIds.clear()
                    instanceManager.weakInstances.clear()
                    instanceManager.instances.clear()
                    instanceManager.referenceIds.clear()
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is BridgeError) {
                        listOf(
                            exception.code,
                            exception.errorMessage,
                            exception.details
                        )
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
}
