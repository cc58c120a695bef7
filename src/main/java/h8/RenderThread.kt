package h8

/** A render thread that one request at a time may own; a request that is done is marked exited. */
open class RenderThread : Thread() {
    @JvmField var owner: RenderThread? = null
    @Volatile @JvmField var exited = false
}
