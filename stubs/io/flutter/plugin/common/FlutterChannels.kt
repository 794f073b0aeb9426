/* Stand-in for the Flutter engine's channel types (not served): only the members the bridge calls. */
package io.flutter.plugin.common

/** A channel carrying messages to and from Dart. */
class BasicMessageChannel<T> {
    /** Receives a message from Dart and answers it once through [Reply]. */
    interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    /** Takes the answer to a message. */
    interface Reply<T> {
        fun reply(reply: T?)
    }
}

/** A channel carrying method calls from Dart. */
class MethodChannel {
    /** Handles one method call and answers it through [Result]. */
    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /** Takes the outcome of a method call. */
    interface Result {
        fun success(result: Any?)
        fun notImplemented()
    }
}

/** A method call by name. */
class MethodCall(@JvmField val method: String)
