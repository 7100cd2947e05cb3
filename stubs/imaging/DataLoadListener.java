// Stand-in for the image library's load callback under a renamed name: success or the load error.
package imaging;

public interface DataLoadListener {

    default void onSuccess() {
    }

    void showErrorDialog(Exception e);
}
