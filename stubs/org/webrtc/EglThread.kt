/* Stand-in for WebRTC's EGL render thread (not served under this name): it only counts its holders. */
package org.webrtc

/** A render thread shared by [holders] renderers. */
class EglThread(@JvmField var holders: Int) {
    /** Decides whether the thread may be released. */
    fun interface ReleaseMonitor {
        fun onRelease(thread: EglThread): Boolean
    }

    companion object {
        /** Gives up one holder of [thread] and answers whether none is left. */
        @JvmStatic
        fun b(thread: EglThread): Boolean {
            thread.holders--
            return thread.holders <= 0
        }
    }
}
