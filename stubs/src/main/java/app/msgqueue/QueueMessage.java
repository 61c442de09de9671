// Stand-in for app.msgqueue.QueueMessage (not served): only the members this app calls.
package app.msgqueue;

/**
 * One message of a MessageQueue: a code and an optional object.
 */
public final class QueueMessage {

    public final int what;
    public final Object obj;

    public QueueMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
