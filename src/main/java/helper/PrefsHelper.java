package helper;

public class PrefsHelper {
}
