/*
 * Groups RequestManager's two listener types: success gets the reply's model, failure gets an
 * error text.
 */
package lib.base.base.base.http.base;

/**
 * Callbacks of a RequestManager request.
 */
public class NetResponse {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(String error);
    }
}
