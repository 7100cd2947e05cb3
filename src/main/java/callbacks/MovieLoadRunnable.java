package callbacks;

public class MovieLoadRunnable {
}
