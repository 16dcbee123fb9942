package listener;

/**
 * Told when a download of the lists starts and when it ends; result is "1" on success, "2" when
 * the server sent nothing and "0" on an error.
 */
public interface LoadListener {
    void onStart();

    void onEnd(String result);
}
