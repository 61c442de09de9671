/*
 * Buffers QueueMessage items in a LinkedBlockingQueue for hand-off between threads. enqueue adds
 * items and discards the oldest one when a positive cap is reached, while takeMessage blocks until
 * the next item is available. A static helper resolves a host name through the DDSDnsClient native
 * call.
 */
package app.msgqueue;

import com.quavador.DDSDnsClient;
import com.quavador.common.DuiLogger;

import java.util.concurrent.LinkedBlockingQueue;

public final class MessageQueue {
    private String tag = "MsgQ";
    private LinkedBlockingQueue<QueueMessage> queue = new LinkedBlockingQueue<QueueMessage>();
    private int maxSize = 0;
    private int ignoredCount = 0;

    public static String resolveHost(String url) {
        String result = "";
        try {
            // The result stays an empty string when the client class cannot be loaded.
            result = DDSDnsClient.dds_get_host_by_name(url, 2, 3, null);
        } catch (NoClassDefFoundError err) {
            DuiLogger.debug("DDSDnsClientJniHelper", "dds_get_host_by_name  " + err);
        }
        return result;
    }

    public final QueueMessage takeMessage() {
        QueueMessage item = null;
        try {
            // Blocks until an item arrives; if the thread is interrupted, null is returned.
            item = queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return item;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        DuiLogger.debug(tag, "maxMessageQueueSize " + maxSize);
    }

    public final void enqueue(QueueMessage item) {
        try {
            // When full, the oldest message is dropped to make room
            if (maxSize > 0 && queue.size() >= maxSize) {
                queue.take();
                // Logs only every tenth drop, at counts 0, 10, 20 and so on.
                if (ignoredCount % 10 == 0) {
                    DuiLogger.debug(tag, "ignoreTimes " + ignoredCount);
                }
                ignoredCount++;
            }
            queue.put(item);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void setTag(String tag) {
        this.tag = "MsgQ-" + tag;
    }

    public final void clear() {
        queue.clear();
    }
}
