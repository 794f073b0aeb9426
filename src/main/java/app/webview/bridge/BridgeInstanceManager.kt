package app.webview.bridge

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Tracks the instances shared with Dart under their identifiers. */
class BridgeInstanceManager {
    /** Identifier to instance, holding it strongly. */
    @JvmField val instances = HashMap<Long, Any>()

    /** Identifier to a weak reference of the instance. */
    @JvmField val weakInstances = HashMap<Long, WeakReference<Any>>()

    /** Instance to identifier; the instance is held weakly. */
    @JvmField val instanceIds = WeakHashMap<Any, Long>()

    /** Weak reference to the identifier it was made for. */
    @JvmField val referenceIds = HashMap<WeakReference<Any>, Long>()

    private var stopped = false

    /** Tracks [instance] under [identifier] in all four collections. */
    fun addInstance(instance: Any, identifier: Long) {
        val reference = WeakReference(instance)
        instances[identifier] = instance
        weakInstances[identifier] = reference
        instanceIds[instance] = identifier
        referenceIds[reference] = identifier
    }

    /** The instance tracked under [identifier], or null once it is gone. */
    fun getInstance(identifier: Long): Any? = weakInstances[identifier]?.get()

    /** Stops the manager; later calls to [ensureActive] throw. */
    fun stop() {
        stopped = true
    }

    /** Throws IllegalStateException once the manager is stopped. */
    fun ensureActive() {
        check(!stopped) { "The manager has been stopped." }
    }
}
