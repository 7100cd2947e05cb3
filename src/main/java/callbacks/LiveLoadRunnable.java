package callbacks;

public class LiveLoadRunnable {
}
