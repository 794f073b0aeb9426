package helpers

import app.webview.bridge.BridgeError

/** Helpers shared by the bridge's reply callbacks. */
object BridgeHelpers {
    /** A failure carrying a [BridgeError] for a channel that could not be reached. */
    @JvmStatic
    fun connectionError(code: String, message: String, details: Any?): Result<Unit> =
        Result.failure(BridgeError(code, message, details))
}
