package bridge;

public class ListCallback {
}
