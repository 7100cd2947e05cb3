package callbacks;

public class LiveSelectionCallback {
}
