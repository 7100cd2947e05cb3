package callbacks;

public class MovieSelectionCallback {
}
