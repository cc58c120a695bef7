package app.activity;

/**
 * Background thread that takes tiles off the renderer's queue and decodes them
 * until it is interrupted.
 */
public final class TileDecodeThread extends Thread {

    public final TileRenderer manager;

    public TileDecodeThread(TileRenderer mgr) {
        this.manager = mgr;
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Tile t;
                // Pops under queueLock. wait() releases the lock until an enqueuer notifies.
                synchronized (manager.queueLock) {
                    // pop the head of the queue, waiting until a tile is queued
                    while (true) {
                        DelegatingCallback q = manager.decodeQueue;
                        t = (Tile) q.target;
                        if (t != null) q.target = t.next;
                        // The head is re-checked after every wake-up, since it may still be empty.
                        if (t != null) break;
                        manager.queueLock.wait();
                    }
                }
                // Decoding runs outside the lock, so enqueuing is not blocked while a tile
                // decodes.
                TileRenderer.decodeTile(manager, t);
            }
        } catch (InterruptedException e) {
            // interrupted: the thread ends
        }
    }
}
