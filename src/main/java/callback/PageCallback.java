/*
 * Callback receiving integer progress updates and a final success notification.
 */
package callback;

public interface PageCallback {

    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
    int VALUE_THREE = 3;
    int VALUE_FOUR = 4;

    void onProgress(int i);

    void onSuccess();

}
