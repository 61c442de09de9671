// Stand-in for com.quavador.lite.BaseKernel (not served): only the members this app calls.
package com.quavador.lite;

import app.msgqueue.MessageQueue;
import app.msgqueue.QueueMessage;

import com.quavador.auth.AuthInfo;
import com.quavador.auth.AuthManager;

/**
 * A kernel thread working off its MessageQueue. Start it with start(), feed it with sendMessage.
 * Its profile holds the product and device that the licence check granted (none before it).
 */
public abstract class BaseKernel extends Thread {

    private final MessageQueue queue = new MessageQueue();
    private final KernelProfile profile = new KernelProfile();
    protected final KernelConfig config = profile.getConfig();

    public BaseKernel(String tag, InitListener listener) {
        super(String.valueOf(tag));
        setDaemon(true);
        queue.setTag(tag);
    }

    /** Blocks until a message arrives; null if the thread is interrupted. */
    protected final QueueMessage nextMessage() {
        return queue.takeMessage();
    }

    public final void sendMessage(QueueMessage msg) {
        queue.enqueue(msg);
    }

    /** Drops what is still queued; the caller's run() returns after it. */
    protected final void finish() {
        queue.clear();
    }

    protected final KernelProfile getProfile() {
        return profile;
    }

    public static final class KernelProfile {
        private final KernelConfig config = new KernelConfig();

        public KernelConfig getConfig() {
            return config;
        }
    }

    public static final class KernelConfig {
        private AuthInfo granted() {
            AuthManager auth = AuthManager.getInstance();
            return auth.isAuthorized() ? auth.getAuthInfo() : null;
        }

        /** The granted product id. */
        public String getParams() {
            AuthInfo info = granted();
            return info == null ? null : info.getProductId();
        }

        public String getDeviceName() {
            AuthInfo info = granted();
            return info == null ? null : info.getDeviceId();
        }
    }
}
