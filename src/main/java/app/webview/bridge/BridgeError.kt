package app.webview.bridge

/** Error carried back to Dart as a code, a message and optional details. */
class BridgeError(
    @JvmField val code: String,
    @JvmField val errorMessage: String?,
    @JvmField val details: Any?
) : Throwable(errorMessage)
