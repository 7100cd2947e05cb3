// Stand-in for the future-callback interface merged into the first commit.
package futures;

/** Told how a future ended. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
