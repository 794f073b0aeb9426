package app.webview.bridge

/** A tracked instance that frees its resources when Dart removes it. */
interface DestroyableInstance {
    fun destroy()
}
