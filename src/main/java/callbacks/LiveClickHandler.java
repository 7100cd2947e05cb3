package callbacks;

public class LiveClickHandler {
}
