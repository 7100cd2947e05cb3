package lantevik.welmetro;

import android.app.Activity;
import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeExploreTmpTest extends AppTestBase {
    void run(int theme, int[] tiles, int[] gated) {
        Activity home = HomeTest.signIn(theme, null);
        System.out.println("== " + HomeTest.shown(home));
        for (int g : gated) {
            home.findViewById(g).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            System.out.println("== gated dialog " + (d != null && d.isShowing()) + " next " + next(home));
            if (d != null) d.dismiss();
        }
        for (int id : tiles) {
            home.findViewById(id).performClick();
            settle();
            System.out.println("== toast " + ShadowToast.getTextOfLatestToast() + " | " + HomeTest.shown(home));
            home.findViewById(id).performClick();
            Activity s = next(home);
            System.out.println("== opened " + (s == null ? null : s.getClass().getSimpleName()));
            home.findViewById(id).performLongClick();
            Dialog d = ShadowDialog.getLatestDialog();
            System.out.println("== reload dialog " + (d != null && d.isShowing()));
            HomeTest.ok(d);
            settle();
            System.out.println("== after reload toast " + ShadowToast.getTextOfLatestToast() + " | " + HomeTest.shown(home));
        }
    }
    @Test public void christmas() { run(6, new int[]{R.id.card_tv_live, R.id.card_tv_movies, R.id.card_tv_series}, new int[]{R.id.menu_btn_radio, R.id.menu_btn_category}); }
    @Test public void glossy() { run(3, new int[]{R.id.linearLayoutLiveTV, R.id.linearLayoutMovie, R.id.linearLayoutSeries}, new int[]{R.id.linearLayoutRadio, R.id.linearLayoutBrowseByCategory}); }
    @Test public void black() { run(0, new int[]{R.id.ll_live_tv, R.id.ll_movies, R.id.ll_series}, new int[]{R.id.ll_radio}); }
    @Test public void vui() { run(5, new int[]{R.id.ll_live_tv, R.id.ll_movies, R.id.ll_series}, new int[]{R.id.ll_radio}); }
    @Test public void movieui() { run(4, new int[]{R.id.ll_live_tv, R.id.ll_movies, R.id.ll_series}, new int[]{R.id.ll_radio}); }
    @Test public void halloween() { run(7, new int[]{R.id.ll_live_tv, R.id.ll_movies, R.id.ll_series}, new int[]{R.id.ll_radio}); }
}
