/*
 * Reports a payment outcome: any object on success, a string on failure.
 */
package app.result;

public interface PayCallback {
    void onSuccess(Object result);
    void onFailure(String result);
}
