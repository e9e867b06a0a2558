/*
 * Drives the home screen shown after sign-in on a 2000dp tall screen, so the menu RecyclerView has
 * every row laid out as a child. open sets SystemConfig.EVN, signs in, sets the guide flag and
 * starts the screen with window focus. menu flattens each row's visible texts into "title: tiles"
 * strings. tap and tile click the parent of a labelled view and turn the next started intent into
 * a short text through describe, giving class name and sorted extras. Tests compare these strings
 * with expected tables per EVN and enterprise type, and reset restores EVN and drains the main
 * looper after each test.
 */
package cn.mellavan.bright_kitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import backend.BackendRule;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.scbiz.app.ui.BuildConfig;
import cn.mellavan.scbiz.app.ui.R;

/** The home screen after sign-in: menu per EVN, tiles, dialogs, marquee, agency, guide, banner, exit and time-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class KitchenHomeActivity2Test {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Kept so that tests opening the screen more than once can pause, stop and destroy the
     * previous one first.
     */
    private ActivityController<KitchenHomeActivity2> controller;
    private KitchenHomeActivity2 home;

    /** Also lets ButterKnife's debounced clicks enable again before the next test. */
    @After
    public void reset() {
        // Put back the build's EVN, because open() writes the static and later tests must not
        // inherit it.
        SystemConfig.EVN = BuildConfig.EVN;
        idle();
    }

    /**
     * EVN, the sign-in and the guide flag are all set before the activity is built, so the screen
     * sees them as it starts. The looper is drained after setup and again after the focus change,
     * so work posted by either step has run before the test looks.
     */
    private void open(int evn, boolean guideShown) {
        SystemConfig.EVN = evn;
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        SystemUtils.setBoolean(RuntimeEnvironment.getApplication(), "has_shown_guide", guideShown);
        controller = Robolectric.buildActivity(KitchenHomeActivity2.class).setup();
        idle();
        home = controller.windowFocusChanged(true).get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text is exactly s, or null. Callers that dereference the result fail on a
     * missing label.
     */
    private static TextView text(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Collects the texts of visible TextViews in depth-first order. Only each TextView's own
     * visibility is checked, so a visible child inside a hidden parent is still collected.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Row titles and their tiles, e.g. "商户管理: 食安放心指数 电子证照". */
    private List<String> menu() {
        RecyclerView rows = home.findViewById(R.id.home_menu_recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> t = texts(rows.getChildAt(i), new ArrayList<String>());
            // The first visible text of a row is its title and the rest are its tiles. A row
            // without tiles gives a string such as "商户管理:" with nothing after the colon, as under
            // EVN 3. A row with no visible text would make remove(0) throw.
            out.add(t.remove(0) + ":" + (t.isEmpty() ? "" : " " + String.join(" ", t)));
        }
        return out;
    }

    /** Taps the tile or dialog cell labelled s inside v and describes the screen it started, or "". */
    private String tap(View v, String s) {
        ((View) text(v, s).getParent()).performClick();
        // Draining the looper lets the click's posted work start its screen.
        // getNextStartedActivity also removes that intent, so the next tap sees only its own. A
        // tap that starts nothing, like a dialog tile, yields "".
        idle();
        Intent i = shadowOf(home).getNextStartedActivity();
        return i == null ? "" : describe(i);
    }

    private String tile(String s) {
        return tap(home.findViewById(R.id.home_menu_recycler), s);
    }

    private static String describe(Intent i) {
        // The greedy pattern removes everything up to the last dot, leaving the bare class name.
        // Extras follow, sorted by key, with strings quoted and other values bare. For example, an
        // int checktype 1 and a string sterilizeType "1" give "CY_XDListActivity checktype=1
        // sterilizeType='1'".
        StringBuilder sb = new StringBuilder(i.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        Bundle b = i.getExtras();
        if (b == null) return sb.toString();
        for (String k : new TreeSet<>(b.keySet()))
            sb.append(' ').append(k).append('=').append(b.get(k) instanceof String ? "'" + b.get(k) + "'" : b.get(k));
        return sb.toString();
    }

    @Test
    public void everyTileOpensItsScreenWithItsExtras() {
        // All three rows are expanded first so that every tile is in the menu. Each table entry
        // pairs a label with its described intent, and the label doubles as the failure message.
        open(1, true);
        tile("管理更多");
        tile("自律更多");
        tile("互动更多");
        String[][] expected = {
                {"食安放心指数", "CompanySelfRankNewActivity"}, {"电子证照", "SxApplyActivity"},
                {"远程看店", "RemoteShopActivity_YunNan"}, {"远程报警", "RemoteWarningActivity"},
                {"承诺书", "CommitmentHandWriteActivity"}, {"记分记录", "Scoring_recordActivity"},
                {"传感器监测", "SensormonitorActivity"}, {"视频权限审核", "VideoReviewActivity"},
                {"企业自查", "CompanySelfExaminationActivity"}, {"原料备案", "CY_SPYLListActivity"},
                {"快速进货确认", "PurchaseConfirmationActivity"}, {"健康证管理", "CY_CYRYListActivity"},
                {"食品安全证", "CY_CYRYListActivity2"}, {"合格证明", "CY_ZJBGListActivity"},
                {"晨检记录", "CY_CJJLListActivity checktype=1"},
                {"消毒记录", "CY_XDListActivity checktype=1 sterilizeType='1'"},
                {"库存管理", "CY_YBZXHKCListActivity"}, {"通知公告", "NewsActivity"},
                {"食品留样", "CyFoodSamplesActivity"}, {"废弃物处理", "CY_FQWListActivity"},
                {"添加剂使用", "AdditiveUseActivity"}, {"名品名厨", "FamousChefActivity"},
                {"投诉查询", "ComplainSearchActivity"}, {"评分回复", "EvaluateRecordActivity"},
                {"一店一码", "CY_QrcodeActivity"}, {"店铺维护", "StoreUpholdActivity"},
                {"优惠活动", "PrefersListsActivity"}, {"红黑榜", "ScoreListsActivity"},
                {"在线练习", "OnlineExerciseActivity"}, {"在线考试", "OnlineTestActivity"},
                {"视频培训", "StudyListActivity type='1'"}, {"图文培训", "StudyListActivity type='2'"}};
        for (String[] e : expected) assertEquals(e[0], e[1], tile(e[0]));
    }

    @Test
    public void aTileOpensItsPlainestScreenWithTheExtras() {
        // The disinfection tile's intent is used to build the list screen, which must be a
        // HomePlainActivity. It shows its title and each extra as a key：value line, and its back
        // button finishes it.
        open(1, true);
        tile("自律更多");
        ((View) text(home.findViewById(R.id.home_menu_recycler), "消毒记录").getParent()).performClick();
        HomePlainActivity plain = (HomePlainActivity) Robolectric.buildActivity(cn.mellavan.cybiz.app.ui.rcjl.CY_XDListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("[返回, 消毒记录, checktype：1\nsterilizeType：1]", texts(plain.getWindow().getDecorView(), new ArrayList<String>()).toString());
        plain.findViewById(R.id.title_back).performClick();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void theLtAndScHomesAreTheHomeUnderOtherNames() {
        // Both subclasses must keep the home's title and tiles; the rank tile is the one checked.
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        for (Class<? extends KitchenHomeActivity2> c : java.util.Arrays.asList(LT_HomeActivity2.class, SC_HomeActivity2.class)) {
            home = Robolectric.setupActivity(c);
            idle();
            assertEquals("明厨亮灶（餐饮）", home.ccwbCommonTitleBarTvTitle.getText().toString());
            assertEquals("CompanySelfRankNewActivity", tile("食安放心指数"));
        }
    }

    /** Signs in through the login screen and names the home it opens. */
    private static Intent signInThroughTheScreen(String account, String password) {
        // Sign-in goes through the real login screen, whose request answers later, so the test
        // waits until a next screen has been started.
        CY_PwdLoginActivity login = Robolectric.setupActivity(CY_PwdLoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        BackendRule.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void signInOpensTheHomeOfTheEnterpriseTypeAndTheLtHomeReachesTheColdChain() {
        // Each account lands on the home class of its enterprise type. The third account also
        // stores enttypes 2, and its home ends with a cold-chain row of five tiles, each opening
        // its own screen.
        assertEquals(SC_HomeActivity2.class.getName(), signInThroughTheScreen("13900000001", "654321").getComponent().getClassName());
        assertEquals(KitchenHomeActivity2.class.getName(), signInThroughTheScreen("13800000000", "123456").getComponent().getClassName());
        Intent next = signInThroughTheScreen("13700000000", "123456");
        assertEquals(LT_HomeActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("2", SystemUtils.getSharedPreferences(RuntimeEnvironment.getApplication(), "enttypes"));
        home = Robolectric.buildActivity(LT_HomeActivity2.class, next).setup().get();
        idle();
        assertEquals("冷链管理: 冷库备案 进口冷链登记 冷链出库登记 冷链码 打印设置", menu().get(menu().size() - 1));
        assertEquals("LT_ColdStorageRecordActivity", tile("冷库备案"));
        assertEquals("LT_ColdchainInflowRecordActivity", tile("进口冷链登记"));
        assertEquals("LT_ColdchainOutflowRecordActivity", tile("冷链出库登记"));
        assertEquals("LT_ColdchainCodeActivity", tile("冷链码"));
        assertEquals("PrinterSettingsActivity", tile("打印设置"));
    }

    @Test
    public void theRankTileFollowsEvn() {
        // Under EVN 0 the rank tile opens CompanySelfRankActivity rather than the New variant used
        // under EVN 1.
        open(0, true);
        assertEquals("CompanySelfRankActivity", tile("食安放心指数"));
    }

    @Test
    public void dialogCellsOpenTheirScreensAndTheDialogCloses() {
        open(1, true);
        tile("自律更多");
        // Every ledger cell opens the same post list, with the same content and svrcode extras.
        String ledger = "CompanySelfPostListActivity content='台账记录' svrcode='PurchaseBillPhoto'";
        // Each entry is a dialog tile followed by label and screen pairs. Tapping a dialog tile
        // starts nothing, so tap returns "" and the dialog shows with that title. Tapping a cell
        // starts its screen but leaves the dialog open.
        String[][] dialogs = {
                {"商户备案", "生产商", "CY_SCSListActivity", "供货商", "CY_GHSListActivity",
                        "餐饮具消毒企业", "CY_CYJXDQYListActivity", "废弃物回收企业", "CY_FQWHSQYListActivity"},
                {"抗击肺炎", "晨检记录", "CY_CJJLListActivity checktype=2",
                        "消毒记录", "CY_XDListActivity checktype=2 sterilizeType='2'"},
                {"退货管理", "销售退货", "SalesActivity", "台账记录", ledger},
                {"销货管理", "销货单", "CY_YBZXHListActivity", "台账记录", ledger},
                {"进货管理", "预包装", "CY_YBZListActivity accounttype='1' title='预包装列表'",
                        "散装食品", "CY_YBZListActivity accounttype='2' title='散装食品列表'",
                        "食品相关", "CY_YBZListActivity accounttype='3' title='食品相关列表'",
                        "食品添加剂", "CY_YBZListActivity accounttype='4' title='食品添加剂列表'",
                        "食品农产品", "CY_YBZListActivity accounttype='5' title='食品农产品列表'",
                        "网上订货", "CY_WSDHListActivity", "台账记录", ledger}};
        View dialog = home.findViewById(R.id.home_dailog_ll);
        int close = R.id.home_dailog_close_img;
        for (String[] d : dialogs) {
            assertEquals("", tile(d[0]));
            assertEquals(View.VISIBLE, dialog.getVisibility());
            assertEquals(d[0], ((TextView) home.findViewById(R.id.home_dailog_title_tv)).getText().toString());
            for (int i = 1; i < d.length; i += 2) assertEquals(d[i], d[i + 1], tap(home.findViewById(R.id.home_dailog_grid_ll), d[i]));
            assertEquals(View.VISIBLE, dialog.getVisibility());
            home.findViewById(close).performClick();
            idle();
            assertEquals(View.GONE, dialog.getVisibility());
            // Closing alternates between the close image and the dialog layout itself, so the five
            // dialogs use both ways: image, layout, image, layout, image.
            close = close == R.id.home_dailog_close_img ? R.id.home_dailog_ll : R.id.home_dailog_close_img;
        }
    }

    @Test
    public void rowsAndTitlePerEvn() {
        String[] titles = {"明厨亮灶", "明厨亮灶（餐饮）", "互联网+明厨亮灶", "互联网+明厨亮灶", "阳光厨房", "智慧食安", "阳光厨房"};
        String mine = "公众互动: 名品名厨 投诉查询 评分回复 互动更多";
        String self = "企业自律: 企业自查 商户备案 抗击肺炎 自律更多";
        String[][] rows = {
                {"商户管理: 食安放心指数 远程看店 远程报警 承诺书", self, mine},
                {"商户管理: 食安放心指数 电子证照 远程看店 管理更多", self, mine, "考试管理: 在线练习 在线考试 视频培训 图文培训"},
                {"商户管理: 远程看店", mine}, {"商户管理:", mine}, {"商户管理:", mine}, {"商户管理:", mine}, {"商户管理:", mine}};
        // For each EVN from 0 to 6, the title and rows must match the tables at that index. Only
        // EVN 1 has the exam row, and EVN 2 to 6 show only the management and public rows. Rows
        // are joined by newlines so that a mismatch prints the whole menu. The controller is torn
        // down before the next open.
        for (int evn = 0; evn <= 6; evn++) {
            open(evn, true);
            assertEquals(titles[evn], ((TextView) home.findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());
            assertEquals("EVN " + evn, String.join("\n", rows[evn]), String.join("\n", menu()));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void rowsExpandAndFold() {
        // Each "more" tile expands its row and ends it with a fold tile, and folding restores the
        // short row. The same toggles are checked under EVN 0, where the expanded self-check row
        // has fewer tiles. They are also checked under EVN 3, where the public row is at index 1
        // because there is no self-check row.
        open(1, true);
        tile("管理更多");
        assertEquals("商户管理: 食安放心指数 电子证照 远程看店 远程报警 承诺书 记分记录 传感器监测 视频权限审核 管理折叠", menu().get(0));
        tile("管理折叠");
        assertEquals("商户管理: 食安放心指数 电子证照 远程看店 管理更多", menu().get(0));
        tile("自律更多");
        assertEquals("企业自律: 企业自查 商户备案 抗击肺炎 原料备案 进货管理 退货管理 快速进货确认 健康证管理 食品安全证 合格证明 "
                + "销货管理 晨检记录 消毒记录 库存管理 通知公告 食品留样 废弃物处理 添加剂使用 自律折叠", menu().get(1));
        tile("自律折叠");
        assertEquals("企业自律: 企业自查 商户备案 抗击肺炎 自律更多", menu().get(1));
        tile("互动更多");
        assertEquals("公众互动: 名品名厨 投诉查询 评分回复 一店一码 店铺维护 优惠活动 红黑榜 互动折叠", menu().get(2));
        tile("互动折叠");
        assertEquals("公众互动: 名品名厨 投诉查询 评分回复 互动更多", menu().get(2));
        controller.pause().stop().destroy();

        open(0, true);
        tile("自律更多");
        assertEquals("企业自律: 企业自查 商户备案 抗击肺炎 原料备案 进货管理 健康证管理 合格证明 销货管理 晨检记录 消毒记录 "
                + "库存管理 通知公告 自律折叠", menu().get(1));
        controller.pause().stop().destroy();

        open(3, true);
        tile("互动更多");
        assertEquals("公众互动: 名品名厨 投诉查询 评分回复 一店一码 店铺维护 优惠活动 红黑榜 互动折叠", menu().get(1));
        tile("互动折叠");
        assertEquals("公众互动: 名品名厨 投诉查询 评分回复 互动更多", menu().get(1));
    }

    @Test
    public void announcementsScrollInTheMarqueeAndOpenTheirDetail() {
        open(1, true);
        final ViewGroup marquee = home.findViewById(R.id.simpleMarqueeView);
        // The marquee fills only after its request returns. It then holds three announcements, and
        // tapping the second starts the detail screen with content, date and title extras. The
        // detail shows them as title, date, content. The food_cy_function_12_m view opens the news
        // list.
        BackendRule.waitUntil(() -> marquee.getChildCount() > 0);
        assertEquals(3, marquee.getChildCount());
        assertEquals("关于开展夏季食品安全专项检查的通知", ((TextView) marquee.getChildAt(0)).getText().toString());
        marquee.getChildAt(1).performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals("AnnounceDetailActivity content='后厨操作区须安装摄像头并接入平台，保证画面清晰、全天在线。' "
                + "date='2026-12-10 14:30:00' title='明厨亮灶视频接入要求'", describe(i));
        View detail = Robolectric.buildActivity(cn.mellavan.cybiz.app.ui.activity.AnnounceDetailActivity.class, i).setup().get()
                .getWindow().getDecorView();
        assertEquals("[返回, 公告详情, 明厨亮灶视频接入要求, 2026-12-10 14:30:00, 后厨操作区须安装摄像头并接入平台，保证画面清晰、全天在线。]",
                texts(detail, new ArrayList<String>()).toString());
        home.findViewById(R.id.food_cy_function_12_m).performClick();
        idle();
        assertEquals("NewsActivity", describe(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void theGuideTakesThreeStepsThenTheAgencyTasksShow() {
        // A self-check post for user 1 with svrcode 71 is stored before the screen opens with the
        // guide not yet shown.
        JsonObject post = new JsonObject();
        post.addProperty("userid", 1);
        post.addProperty("svrcode", "71");
        backend.server().store().insert("selfcheck_posts", post);
        open(1, false);
        View guide = home.findViewById(R.id.guide_layer_view);
        TextView guideTv = home.findViewById(R.id.guide_tv);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.guide_pic_layout).getVisibility());
        assertEquals(home.getString(R.string.home_guide_stepone_text), guideTv.getText().toString());
        String[] steps = {home.getString(R.string.home_guide_steptwo_text), home.getString(R.string.home_guide_stepthree_text)};
        int[] pics = {R.id.guide_pic_layout2, R.id.guide_pic_layout3};
        // Each of the first two taps moves the guide text to the next step, shows that step's
        // picture layout and leaves the first picture hidden.
        for (int s = 0; s < 2; s++) {
            home.findViewById(R.id.guide_next_tv).performClick();
            idle();
            assertEquals(steps[s], guideTv.getText().toString());
            assertEquals(View.VISIBLE, home.findViewById(pics[s]).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.guide_pic_layout).getVisibility());
        }
        View agency = home.findViewById(R.id.agency_home_layout_list);
        assertEquals(View.GONE, agency.getVisibility());
        // Only the third tap hides the guide, and the agency list appears after its data loads.
        // Tapping a task starts the post list with that task's svrcode, and the guide flag is now
        // stored as shown.
        home.findViewById(R.id.guide_next_tv).performClick();
        idle();
        assertEquals(View.GONE, guide.getVisibility());
        BackendRule.waitUntil(() -> agency.getVisibility() == View.VISIBLE);
        idle();
        RecyclerView tasks = home.findViewById(R.id.agency_home_layout_recycler);
        assertEquals("[食品留样, 2026-12-16, 任务完成：, 1/3, 晨检记录, 2026-12-16, 任务完成：, 0/5]", texts(tasks, new ArrayList<String>()).toString());
        assertEquals("CompanySelfPostListActivity content='晨检记录' svrcode='73'", tap(tasks, "晨检记录"));
        assertTrue(SystemUtils.getBoolean(home, "has_shown_guide", false));
        home.findViewById(R.id.agency_home_layout_close).performClick();
        idle();
        assertEquals(View.GONE, agency.getVisibility());
    }

    @Test
    public void theBannerShowsFourImagesAndTurns() {
        open(1, true);
        ViewPager banner = home.findViewById(R.id.banner);
        assertEquals(4, banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());
        // Advancing the looper clock by 3000 ms moves the banner from page 0 to page 1, so its
        // turn interval fits within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void titleBarButtonsAndTheScanResult() {
        open(1, true);
        // The right title button opens the settings screen and the QR button opens the scanner. A
        // broadcast with the scan action and a result extra is answered with a toast of that
        // result.
        home.findViewById(R.id.food_sc_common_title_bar_layout_right).performClick();
        idle();
        assertEquals("CY_SettingActivity", describe(shadowOf(home).getNextStartedActivity()));
        home.findViewById(R.id.ll_qr_code_right).performClick();
        idle();
        assertEquals("CaptureActivity", describe(shadowOf(home).getNextStartedActivity()));
        home.sendBroadcast(new Intent("cn.mellavan.scbiz.qrcode").putExtra("result", "JY26401040012345"));
        idle();
        assertEquals("JY26401040012345", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraResultHandsOnTheWrittenPhoto() {
        open(1, true);
        // A camera result of 203 carrying a bitmap in data must start StudyProgressListActivity.
        // Its img extra names a file that holds the written image, so its length is above zero.
        home.onActivityResult(203, android.app.Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(describe(next).startsWith("StudyProgressListActivity"));
        assertTrue(new File(next.getStringExtra("img")).length() > 0);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        open(1, true);
        // The first press only shows a toast. After 2.1 s of real sleep the window has passed, so
        // the next press toasts again instead of exiting, and a third press right after it
        // finishes the screen. ShadowToast.reset clears the first toast, so the second assertion
        // sees a new one.
        home.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        Thread.sleep(2100);
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void anExpiredSignInReturnsToSignInAndEndsTheOpenScreens() {
        // A list screen is opened before the home. When the home finds the sign-in expired, it
        // must start the login screen, show the expiry toast and finish, and the other screen must
        // be finishing too.
        SystemUtils.setSharedPreferences(RuntimeEnvironment.getApplication(), "userkey", "expired");
        SystemUtils.setBoolean(RuntimeEnvironment.getApplication(), "has_shown_guide", true);
        HomePlainActivity other = Robolectric.setupActivity(cn.mellavan.cybiz.app.ui.rcjl.CY_XDListActivity.class);
        home = Robolectric.setupActivity(KitchenHomeActivity2.class);
        BackendRule.waitUntil(() -> home.isFinishing());
        assertEquals("CY_PwdLoginActivity", describe(shadowOf(home).getNextStartedActivity()));
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }
}
