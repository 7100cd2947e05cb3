package app.dialog;

public class ReportDialog {
}
