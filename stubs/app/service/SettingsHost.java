// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class SettingsHost {
    public android.content.SharedPreferences getPreferences() { return null; }
}
