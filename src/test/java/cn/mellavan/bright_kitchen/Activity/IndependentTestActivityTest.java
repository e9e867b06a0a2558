/*
 * Drives the pre-exam screen under Robolectric against the local backend from BackendRule, signed
 * in before each test. The helpers open the screen with or without the extras a pending exam
 * carries, tap views and drain the main looper, answer the camera request with two generated
 * JPEGs, and carry exam 101 through to the intent that starts it. Other test classes reuse click
 * and the static helpers. The tests cover the location watermark with a shadowed geocoder, the
 * photo-then-exam path and what the server stores, the form checks in their order, and picking an
 * examinee from the people list.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import backend.BackendRule;
import cn.mellavan.bright_kitchen.KitchenHomeActivity2;
import cn.mellavan.bright_kitchen.bean.ActionTestBean;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndependentTestActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Runs before every test, so every request the screen makes goes out as this signed-in
        // user.
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    /** Opens the pre-exam screen as the list does for pending exam 101, or with no extras. */
    static IndependentTestActivity open(boolean assigned) {
        // With assigned false the intent carries no extras, so the form starts empty;
        // refusesAnIncompleteForm relies on that.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndependentTestActivity.class);
        if (assigned) {
            // The keys and types must match what the screen reads: id and userid are ints, and
            // examtype is a String ("1"), not an int.
            intent.putExtra("id", 101).putExtra("examiner", "马建国").putExtra("userid", 1)
                    .putExtra("idcard", "640104198001011235").putExtra("examtype", "1").putExtra("orgname", "兴庆区市场监督管理局");
        }
        // setup() runs create, start, resume and visible, so views can be found and clicked at
        // once.
        return Robolectric.buildActivity(IndependentTestActivity.class, intent).setup().get();
    }

    public static void click(View v) {
        v.performClick();
        // Clicks often post their work, so the main looper is drained before the caller asserts on
        // toasts or views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Returns null when no toast has been shown yet in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    private static File jpeg(Context ctx, String name) throws IOException {
        File f = new File(ctx.getExternalCacheDir(), name);
        // Writes an all-black 800x600 RGB JPEG; a second call with the same name overwrites the
        // file.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** The anti-fake photo: the camera screen answers result 10 with the selfie and background, as Android would. */
    static void photo(IndependentTestActivity a) throws IOException {
        // Tapping the photo view must start the camera screen for a result, which is read back on
        // the next line.
        click(a.findViewById(R.id.test_iv));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CompanySelfImgActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Request code 5 is what the screen sends. Result code 10 below is what its result handler
        // answers to.
        assertEquals(5, camera.requestCode);
        assertEquals("我", camera.intent.getStringExtra("name"));
        assertEquals("防伪认证", camera.intent.getStringExtra("title"));
        // The two paths travel under the extras "self" and "background", as the camera screen
        // would return them.
        Intent shot = new Intent().putExtra("self", jpeg(a, "self.jpg").getPath()).putExtra("background", jpeg(a, "background.jpg").getPath());
        // receiveResult calls onActivityResult directly, passing the same intent the screen
        // started.
        shadowOf(a).receiveResult(camera.intent, 10, shot);
        // The upload runs off the main thread, so this waits until both the view-picture link is
        // shown and zipaiUrl is set.
        waitUntil(() -> a.findViewById(R.id.scs_ckdt_tv).getVisibility() == View.VISIBLE && a.zipaiUrl != null);
    }

    /** Takes exam 101 up to the exam screen and answers the intent that opens it. */
    static Intent startExam() throws IOException {
        IndependentTestActivity a = open(true);
        photo(a);
        click(a.findViewById(R.id.action_test));
        // Starting the exam finishes this screen, so finishing marks the moment the next intent is
        // ready to read.
        waitUntil(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The device's geocoder: one known address for any position. */
    @Implements(Geocoder.class)
    public static class KnownAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "银川市兴庆区解放东街1号");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = KnownAddressGeocoder.class)
    public void theHomeRecordsThePositionForThePhotoWatermark() throws IOException {
        // Without the permission the home screen could not read the location below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(106.27);
        here.setLatitude(38.47);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadow hands this last known fix to the app, so no real provider is needed.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Building the home screen is what records the position; the pre-exam screen reads it
        // later for the watermark.
        Robolectric.buildActivity(KitchenHomeActivity2.class).setup();
        IndependentTestActivity a = open(true);
        photo(a);
        // The watermark is the geocoded address, then the longitude and latitude in degrees, then
        // a space and more text; so 106.27 and 38.47 become "(106.27°, 38.47°) ". The full text
        // serves as the failure message.
        assertTrue(a.waterText, a.waterText.startsWith("银川市兴庆区解放东街1号(106.27°, 38.47°) "));
    }

    @Test
    public void photoThenStartsTheExam() throws IOException {
        IndependentTestActivity a = open(true);
        // The examiner extra fills the name field, and examtype "1" selects this item in the type
        // spinner.
        assertEquals("马建国", ((EditText) a.findViewById(R.id.test_name_et)).getText().toString());
        assertEquals("从业人员", ((Spinner) a.findViewById(R.id.spinner_test_user_type)).getSelectedItem());
        // Before any photo, starting the exam is refused with a toast and nothing is started.
        click(a.findViewById(R.id.action_test));
        assertEquals("请先上传防伪图片,然后考试!!!", toast());

        photo(a);
        assertEquals("上传成功", toast());
        // After a successful upload the local selfie file is gone.
        assertFalse(new File(a.getExternalCacheDir(), "self.jpg").exists());
        // The view-picture link opens the licence viewer with the local image path under "url".
        // Building that screen checks that it shows the image.
        click(a.findViewById(R.id.scs_ckdt_tv));
        Intent big = shadowOf(a).getNextStartedActivity();
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, big).setup().get();
        assertTrue(new File(big.getStringExtra("url")).isFile());
        assertNotNull(((ImageView) license.findViewById(R.id.license_iv)).getDrawable());

        // With the photo done, starting the exam sends the exam id and the uploaded photo URL on
        // to the exam screen.
        click(a.findViewById(R.id.action_test));
        waitUntil(a::isFinishing);
        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(ActionTestActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(101, exam.getIntExtra("id", 0));
        assertEquals(a.zipaiUrl, exam.getStringExtra("zipaiUrl"));
        // Question groups travel as serializable extras list1, list3 and so on, one per question
        // type; list1 holds the two true/false questions.
        ActionTestBean.DataListBean list1 = (ActionTestBean.DataListBean) exam.getSerializableExtra("list1");
        assertEquals("判断题", list1.getQuestiontypename());
        assertEquals(2, list1.getQuesList().size());
        assertEquals("多选题", ((ActionTestBean.DataListBean) exam.getSerializableExtra("list3")).getQuestiontypename());
        // The server's exam row now holds the examiner and a non-empty picture path.
        JsonObject row = backend.server().store().find("exams", "id", "101");
        assertEquals("马建国", row.get("examername").getAsString());
        assertFalse(row.get("picPath").getAsString().isEmpty());
    }

    @Test
    public void refusesAnIncompleteForm() throws IOException {
        IndependentTestActivity a = open(false);
        photo(a);
        EditText name = a.findViewById(R.id.test_name_et), idcard = a.findViewById(R.id.test_id_number_et);
        // The checks run in a fixed order: name and ID card together first (a name alone still
        // fails), then the user type, then the ID length.
        click(a.findViewById(R.id.action_test));
        assertEquals("请在上方选择考试人员", toast());
        name.setText("张强");
        click(a.findViewById(R.id.action_test));
        assertEquals("请在上方选择考试人员", toast());
        // Ten digits get past the empty check but not the length check, which wants 18.
        idcard.setText("6401041990");
        click(a.findViewById(R.id.action_test));
        assertEquals("请选择用户类型", toast());
        ((Spinner) a.findViewById(R.id.spinner_test_user_type)).setSelection(3);
        // Drains the looper so the spinner's selection listener runs before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.action_test));
        assertEquals("身份证号码长度应该为18位", toast());
        // without an assigned paper the stand-in has nothing to hand out
        idcard.setText("640104199008084562");
        // Once all local checks pass, the reply comes from the server, so this waits for the
        // toast; the screen does not finish.
        click(a.findViewById(R.id.action_test));
        waitUntil(() -> "没有待考的试卷".equals(toast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void picksTheExamineeFromTheList() {
        IndependentTestActivity a = open(false);
        // Request code 50 is the one the people list result is matched against.
        click(a.findViewById(R.id.test_personnel_tv));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(50, pick.requestCode);
        // Builds the people screen from the very intent that was started for a result.
        TestPeoplectivity people = Robolectric.buildActivity(TestPeoplectivity.class, pick.intent).setup().get();
        RecyclerView list = people.findViewById(R.id.test_people_rv);
        // The list loads asynchronously; the backend holds three people.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Confirming with nothing selected is refused.
        click(people.findViewById(R.id.toolbar_right_btn));
        assertEquals("请先选择考试人员", toast());
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(people.findViewById(R.id.toolbar_right_btn));
        assertTrue(people.isFinishing());
        // Result code 100 is what the people screen sets on confirm.
        assertEquals(100, shadowOf(people).getResultCode());

        // Hands the people screen's result back to the pre-exam screen. That fills the name and ID
        // card and sets the spinner to the person's type.
        shadowOf(a).receiveResult(pick.intent, 100, shadowOf(people).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王丽", ((EditText) a.findViewById(R.id.test_name_et)).getText().toString());
        assertEquals("640105198506122340", ((EditText) a.findViewById(R.id.test_id_number_et)).getText().toString());
        assertEquals("管理员", ((Spinner) a.findViewById(R.id.spinner_test_user_type)).getSelectedItem());
    }
}
