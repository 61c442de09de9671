/*
 * Base of callbacks whose subclasses fix T. The constructor walks up the class chain to the first
 * parameterised superclass and records its first type argument in mType.
 */
package network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of the HTTP helpers (geetol HttpUtils, HttpUtilsNew). mType is the T of the subclass's
 * generic superclass, the type the reply is parsed into.
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        Type superclass = getClass().getGenericSuperclass();
        // For new HttpCallback<List<X>>() {}, the loop stops at HttpCallback<List<X>> and mType is
        // List<X>. A chain that never supplies a type argument reaches Object's null superclass
        // and throws NullPointerException.
        while (!(superclass instanceof ParameterizedType)) {
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        // If a subclass passes its own type variable on, mType is that variable and not a concrete
        // class.
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
