/*
 * Chooses a theme before super.onCreate, which has to come first because the theme must be set
 * before views are inflated. Pages 1 to 3 map to their own styles and any other value maps to page
 * 0. Any exception while reading the page selects the fallback style.
 */
package base;

import lantevik.welmetro.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.nemosofts.theme.ThemeEngine;

// The launcher's base: picks the app theme from the saved theme page before the screen is built.
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            switch (new ThemeEngine(this).getThemePage()) {
                case 1:
                    setTheme(R.style.AppTheme_Page1);
                    break;
                case 2:
                    setTheme(R.style.AppTheme_Page2);
                    break;
                case 3:
                    setTheme(R.style.AppTheme_Page3);
                    break;
                default:
                    setTheme(R.style.AppTheme_Page0);
                    break;
            }
        } catch (Exception e) {
            setTheme(R.style.AppTheme_Fallback);
        }
        super.onCreate(savedInstanceState);
    }
}
