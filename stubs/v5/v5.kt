/* Stand-in for minified library classes (not served under these names). */
package v5

import java.io.OutputStream

/** Writes an event's payload to a stream as UTF-8. */
class p_2 {
    fun D(event: w5.e_2, stream: OutputStream) {
        stream.write(event.payload.toByteArray(Charsets.UTF_8))
    }

    companion object {
        /** The shared encoder. */
        @JvmField val a = p_2()
    }
}
