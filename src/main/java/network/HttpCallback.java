package network;

/**
 * The name most callers give BaseCallback.
 */
public abstract class HttpCallback<T> extends BaseCallback<T> {
}
