/*
 * Takes all of EPGOneActivity's behaviour unchanged and only supplies its own layout through
 * getLayoutId.
 */
package lantevik.welmetro.activity.epg;

import lantevik.welmetro.R;

/**
 * The other TV guide look (is_theme_epg 2, the default): the same channels and listings as
 * EPGOneActivity, with the listings first and the channel column beside them.
 */
public class EPGTwoActivity extends EPGOneActivity {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_epg_two;
    }
}
