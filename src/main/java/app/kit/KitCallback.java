/*
 * Two-way outcome: onSuccess gets the result, onFailure the exception.
 */
package app.kit;

public interface KitCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
