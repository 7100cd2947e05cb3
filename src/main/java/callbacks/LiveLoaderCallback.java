package callbacks;

public class LiveLoaderCallback {
}
