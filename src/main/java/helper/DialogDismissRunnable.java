package helper;

public class DialogDismissRunnable {
}
