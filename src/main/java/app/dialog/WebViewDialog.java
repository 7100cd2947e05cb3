package app.dialog;

public class WebViewDialog {
}
