package base;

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
                    setTheme(2131951979);
                    break;
                case 2:
                    setTheme(2131951981);
                    break;
                case 3:
                    setTheme(2131951978);
                    break;
                default:
                    setTheme(2131951982);
                    break;
            }
        } catch (Exception e) {
            setTheme(2131951980);
        }
        super.onCreate(savedInstanceState);
    }
}
