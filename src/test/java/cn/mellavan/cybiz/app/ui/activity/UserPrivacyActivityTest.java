/*
 * Tests that UserPrivacyActivity loads a page chosen by the static SystemConfig.EVN and that the
 * title bar's left item finishes it. page() sets EVN before the activity is built, so the value
 * seen during setup picks the address; resetEvn restores BuildConfig.EVN after each test so no
 * later test inherits a changed value.
 */
package cn.mellavan.cybiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.scbiz.app.ui.BuildConfig;
import cn.mellavan.scbiz.app.ui.R;

/** The privacy page loads the variant's address in its WebView; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class UserPrivacyActivityTest {

    @After
    public void resetEvn() {
        SystemConfig.EVN = BuildConfig.EVN;
    }

    private String page(int evn) {
        SystemConfig.EVN = evn;
        UserPrivacyActivity a = Robolectric.setupActivity(UserPrivacyActivity.class);
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void loadsThePrivacyPageOfTheVariant() {
        // EVN 0 and 1 share the privacy page; EVN 2 loads a different page.
        assertEquals("http://www.app-host.example/webs/privacy.html", page(0));
        assertEquals("http://www.app-host.example/webs/privacy.html", page(1));
        assertEquals("http://www.app-host.example/webs/telecomsecret.html", page(2));
    }

    @Test
    public void backCloses() {
        UserPrivacyActivity a = Robolectric.setupActivity(UserPrivacyActivity.class);
        a.findViewById(R.id.ccwb_common_title_bar_layout_left).performClick();
        assertTrue(a.isFinishing());
    }
}
