// Stand-in for the nemosofts theme library's engine: keeps the theme page and dark mode in SharedPreferences.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {

    private final SharedPreferences preferences;

    public ThemeEngine(Context context) {
        preferences = context.getSharedPreferences("nemosofts_theme_engine", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        return preferences.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        preferences.edit().putInt("theme_page", page).apply();
    }

    public void setThemeMode(Boolean dark) {
        preferences.edit().putBoolean("theme_mode_dark", Boolean.TRUE.equals(dark)).apply();
    }
}
