package dialog;

public class DialogPlayerDialog {
}
