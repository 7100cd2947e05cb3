package callbacks;

public class MovieClickHandler {
}
