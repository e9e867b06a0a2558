/*
 * Robolectric tests for the self-check record list and for CompanySelfAddActivity, run against the
 * BackendRule fake server. Before each test, file-provider roots are reset, the user signs in and
 * storage permissions are granted. The main test walks the whole flow: list, add screen, camera
 * capture, image picker, upload, submit, and the list reloading through result code 5. The other
 * tests seed rows to check that the list filters by svrcode, and check that submitting without an
 * uploaded picture is refused. field is shared with the CompanySelfAddActivity2 tests.
 */
package cn.mellavan.bright_kitchen.Activity;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.findText;
import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.scbiz.app.ui.R;

/** A self-check record: list of one item, add with camera photo, picked image and watermark, upload, submit, list again. */
@RunWith(RobolectricTestRunner.class)
public class CompanySelfAddActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() throws Exception {
        SelfcheckTestViews.forgetFileProviderRoots();
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        // Both storage permissions are granted up front so the screens' permission checks pass
        // without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void recordAddedWithAWatermarkedPhotoShowsInTheList() throws Exception {
        // content becomes the title bar text and svrcode selects the item, as the assertions on
        // the title and on the forwarded extra show.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanySelfPostListActivity.class)
                .putExtra("content", "晨检记录").putExtra("svrcode", "73");
        final CompanySelfPostListActivity list = Robolectric.buildActivity(CompanySelfPostListActivity.class, open).setup().get();
        assertEquals("晨检记录", ((TextView) list.findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());
        // Loading is asynchronous. For item 73 the list ends empty, so the no-data frame becomes
        // visible.
        BackendRule.waitUntil(() -> list.findViewById(R.id.nodata_frame).getVisibility() == View.VISIBLE);

        // The right title-bar button starts the add screen for a result and passes svrcode 73
        // along.
        tap(list.findViewById(R.id.common_title_bar_layout_right));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CompanySelfAddActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals("73", add.intent.getStringExtra("svrcode"));

        // The add screen is built from the exact intent the list started, so it receives the same
        // extras.
        final CompanySelfAddActivity a = Robolectric.buildActivity(CompanySelfAddActivity.class, add.intent).setup().get();
        // Tapping the picture starts an ACTION_IMAGE_CAPTURE request for a result.
        tap(a.findViewById(R.id.img_path));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera result carries no data, and the activity looks for the photo at the
        // EXTRA_OUTPUT uri. The test therefore writes a JPEG into the external cache under that
        // uri's last path segment before answering.
        SelfcheckTestViews.jpeg(new File(a.getExternalCacheDir(), output.getLastPathSegment()), 60, 80);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);

        // Once the camera result is handled, the activity immediately opens the multi-image
        // picker.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelector7Activity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(SelfcheckTestViews.jpeg(new File(a.getCacheDir(), "picked.jpg"), 480, 800).getPath());
        // The picker answers with a list of paths under the "select_result" extra.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertNotNull(((ImageView) a.findViewById(R.id.img_path)).getDrawable());
        // The upload runs asynchronously. buspicpath stays empty until it has finished.
        BackendRule.waitUntil(() -> !"".equals(field(a, "buspicpath")));

        ((EditText) a.findViewById(R.id.company_self_memo_eidt)).setText("晨检正常");
        tap(((ViewGroup) a.findViewById(R.id.pre_btn_add)).getChildAt(0));
        BackendRule.waitUntil(a::isFinishing);
        assertEquals(5, shadowOf(a).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = backend.server().store().find("selfcheck_posts", "memo", "晨检正常");
        assertEquals("73", row.get("svrcode").getAsString());
        // The stored picpath must equal the upload path the screen held, which shows that submit
        // sends the uploaded path.
        assertEquals(field(a, "buspicpath"), row.get("picpath").getAsString());

        // The list is handed the result code 5 that the add screen set. It should then reload,
        // show the new memo and hide the no-data frame.
        shadowOf(list).receiveResult(add.intent, 5, null);
        BackendRule.waitUntil(() -> findText(list.getWindow().getDecorView(), "晨检正常") != null);
        assertEquals(View.GONE, list.findViewById(R.id.nodata_frame).getVisibility());
    }

    @Test
    public void theListShowsOnlyTheRecordsOfItsItem() {
        // Three rows are seeded for user 1: two for item 71 and one for item 72.
        for (String[] r : new String[][]{{"71", "留样一"}, {"72", "消毒一"}, {"71", "留样二"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", 1);
            row.addProperty("svrcode", r[0]);
            row.addProperty("memo", r[1]);
            backend.server().store().insert("selfcheck_posts", row);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanySelfPostListActivity.class)
                .putExtra("content", "食品留样").putExtra("svrcode", "71");
        final CompanySelfPostListActivity list = Robolectric.buildActivity(CompanySelfPostListActivity.class, open).setup().get();
        BackendRule.waitUntil(() -> findText(list.getWindow().getDecorView(), "留样二") != null);
        assertNotNull(findText(list.getWindow().getDecorView(), "留样一"));
        // Item 72's row must not appear in item 71's list.
        assertEquals(null, findText(list.getWindow().getDecorView(), "消毒一"));
    }

    @Test
    public void submitWithoutAnUploadedPictureIsRefused() {
        // No picture is taken here, so buspicpath never receives an upload path.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanySelfAddActivity.class).putExtra("svrcode", "73");
        CompanySelfAddActivity a = Robolectric.buildActivity(CompanySelfAddActivity.class, open).setup().get();
        ((EditText) a.findViewById(R.id.company_self_memo_eidt)).setText("没有照片");
        tap(((ViewGroup) a.findViewById(R.id.pre_btn_add)).getChildAt(0));
        // The refusal happens synchronously. The screen stays open and no row is written.
        assertEquals("图片上传失败可重新尝试", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(backend.server().store().table("selfcheck_posts").isEmpty());
    }

    /**
     * getDeclaredField searches only the runtime class itself, so the field must be declared there
     * and not inherited. A missing field or denied access is rethrown as AssertionError so the
     * test fails. A field that is not a String makes the cast throw instead.
     */
    static String field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
