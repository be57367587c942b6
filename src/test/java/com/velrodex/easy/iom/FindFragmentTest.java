/*
 * Robolectric tests for the discover tab of MainActivity. They cover the circle badge built from
 * stored CircleNums notices and setCircleNum. They also cover the H5 entries that open inline in
 * the tab's WebView or as a new screen, the share list, the navigation rows and the scan
 * permission flow. Finally they check how scan results are routed. startOnDiscover starts a fresh
 * activity and must be called again after stored data changes, because find then points at the new
 * fragment's view. scan drives the scanning screen's form and feeds its result back to
 * MainActivity. The group test needs the HTTP server from backend.
 */
package com.velrodex.easy.iom;

import static com.velrodex.easy.iom.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.entities.CircleNums;
import com.velrodex.easy.iom.entities.H5urlBean;
import com.velrodex.easy.iom.uis.activities.CircleActivity;
import com.velrodex.easy.iom.uis.activities.CommonScanActivity;
import com.velrodex.easy.iom.uis.activities.FriendDetailActivity;
import com.velrodex.easy.iom.uis.activities.GroupDetailsActivity;
import com.velrodex.easy.iom.uis.activities.MainActivity;
import com.velrodex.easy.iom.uis.activities.NearbyActivity;
import com.velrodex.easy.iom.uis.activities.PayActivity;
import com.velrodex.easy.iom.uis.activities.ShakeActivity;
import com.velrodex.easy.iom.uis.activities.ShangChenActivity;
import com.velrodex.easy.iom.uis.fragments.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    private MainActivity activity;
    private View find;

    /**
     * Restarting is what makes the fragment read the stored notices again. find is replaced by the
     * new fragment's view.
     */
    private void startOnDiscover() {
        activity = start();
        find = tab(activity, FindFragment.class).getView();
    }

    private void notice(String type, String avatar) {
        // Saves one unread notice for user id 10001, of the given type and with the given avatar.
        json("{'unicid':'10001','isread':'0','type':'" + type + "','fromuserimgurl':'" + avatar + "'}", CircleNums.class).save();
    }

    private boolean shown(int id) {
        return find.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void circleDotShowsTheUnreadCountBeforeTheNewPostAvatar() throws Exception {
        startOnDiscover();
        // With nothing stored, none of the three badge views is visible.
        assertFalse(shown(R.id.find_num) || shown(R.id.find_news) || shown(R.id.img_friend));

        notice("36", "first.png");
        notice("36", "last.png");
        json("{'unicid':'20002','isread':'0','type':'5'}", CircleNums.class).save();
        startOnDiscover();
        assertTrue(shown(R.id.img_friend) && shown(R.id.find_news) && !shown(R.id.find_num));
        // When there are two avatar notices, the avatar of the one saved later is shown.
        assertEquals("last.png", glideModel((ImageView) find.findViewById(R.id.img_friend)));

        notice("5", "");
        notice("7", "");
        startOnDiscover();
        // Once countable notices exist, the count wins over the new-post avatar and the avatar is
        // hidden.
        assertTrue(shown(R.id.find_num) && !shown(R.id.find_news) && !shown(R.id.img_friend));
        // Types 5 and 7 for user 10001 give 2. The two type-36 notices and the other user's notice
        // are not counted.
        assertEquals("2", text(find, R.id.find_num));
    }

    @Test
    public void setCircleNumFollowsItsType() {
        startOnDiscover();
        FindFragment fragment = tab(activity, FindFragment.class);
        // With type 2 the first argument sets the count: (3, 2) shows "3".
        fragment.setCircleNum(3, 2);
        assertEquals("3", text(find, R.id.find_num));
        fragment.setCircleNum(1, 1);
        // Type 1 leaves the count untouched. With no stored type-36 notice, it does not show the
        // avatar.
        assertTrue(shown(R.id.find_num) && !shown(R.id.img_friend));
        fragment.setCircleNum(0, 2);
        // A zero count with type 2 hides the count.
        assertFalse(shown(R.id.find_num));
        fragment.setCircleNum(1, 1);
        assertFalse(shown(R.id.img_friend));
        notice("36", "a.png");
        fragment.setCircleNum(1, 1);
        // Type 1 shows the avatar and the dot only after a type-36 notice is stored. (0, 1) then
        // hides them both again.
        assertTrue(shown(R.id.img_friend) && shown(R.id.find_news));
        fragment.setCircleNum(0, 1);
        assertFalse(shown(R.id.img_friend) || shown(R.id.find_news));
    }

    @Test
    public void h5EntriesShowAndOpenInPlaceOrInTheMall() throws Exception {
        startOnDiscover();
        // Five entries open inline, but six have an image and a title. The sixth entry opens a new
        // screen instead.
        int[] rows = {R.id.http_layout1, R.id.http_layout2, R.id.http_layout3, R.id.http_layout4, R.id.http_layout5};
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
        int[] titles = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6};
        WebView web = find.findViewById(R.id.webview);
        for (int i = 0; i < 6; i++) {
            // Entries are matched by position in the app's h5UrlInfo list.
            H5urlBean entry = App.getInstance().h5UrlInfo.get(i);
            assertEquals(entry.getTitle(), text(find, titles[i]));
            assertEquals(entry.getPic(), glideModel((ImageView) find.findViewById(images[i])));
            if (i == 5)
                break;
            tap(find.findViewById(rows[i]));
            // While an entry is open inline, the activity title is the entry's title.
            assertEquals(entry.getTitle(), activity.getTitle());
            assertTrue(shown(R.id.webview) && !shown(R.id.scorllview));
            // The test expects URLs that contain "token=" to have "t10001" appended, and other
            // URLs to load unchanged.
            String url = entry.getUrl().contains("token=") ? entry.getUrl() + "t10001" : entry.getUrl();
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // Back first closes the inline page. It brings the scroll view and the app title back
            // without finishing the activity.
            activity.onBackPressed();
            assertTrue(shown(R.id.scorllview) && !shown(R.id.webview) && !activity.isFinishing());
            assertEquals("Easy IOM", activity.getTitle());
        }

        tap(find.findViewById(R.id.http_layout6));
        Intent sixth = nextStarted();
        assertEquals("https://events.example.com/", sixth.getStringExtra("url"));
        assertEquals("活动中心", sixth.getStringExtra("title"));
        // The opened screen takes its title from the "title" extra.
        assertEquals("活动中心", open(sixth).getTitle());
        tap(find.findViewById(R.id.http_layout));
        Intent mall = nextStarted();
        assertEquals(ShangChenActivity.class.getName(), mall.getComponent().getClassName());
        // The mall row starts ShangChenActivity with no extras at all.
        assertNull(mall.getExtras());
    }

    @Test
    public void shareRowSharesItsEntryWithTheAvatarAsAWebPage() {
        startOnDiscover();
        RecyclerView list = find.findViewById(R.id.rv);
        assertEquals(2, list.getChildCount());
        assertEquals("邀请好友", text(list.getChildAt(0), R.id.text6));
        tap(list.getChildAt(1));
        // Choosing item 0 in the share dialog results in a started chooser.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The started intent is a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好用的聊天应用", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("聊天、红包、转账都在这里\nhttps://www.example.com/app", send.getStringExtra(Intent.EXTRA_TEXT));
        String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
        // The first ShareSDK log entry must name the avatar asset as the image and shareType=4.
        assertTrue(shared, shared.contains("imageUrl=file:///android_asset/head.png") && shared.contains("shareType=4"));
    }

    @Test
    public void inlineWebViewKeepsToWebLinks() {
        startOnDiscover();
        tap(find.findViewById(R.id.http_layout1));
        // The inline page's WebView and progress bar are checked after the first entry opens.
        assertWebRules(find.findViewById(R.id.webview), find.findViewById(R.id.progress));
    }

    @Test
    public void rowsOpenCircleNearbyAndShake() throws Exception {
        startOnDiscover();
        int[] rows = {R.id.circle_layout, R.id.nearby_layout, R.id.yaoyiyao_layout};
        Class<?>[] screens = {CircleActivity.class, NearbyActivity.class, ShakeActivity.class};
        String[] titles = {"朋友圈", "附近的人", "摇一摇"};
        for (int i = 0; i < rows.length; i++) {
            tap(find.findViewById(rows[i]));
            Activity screen = open(nextStarted());
            assertEquals(screens[i], screen.getClass());
            assertEquals(titles[i], screen.getTitle());
        }
    }

    @Test
    public void scanAsksForPermissionsFirst() {
        // In round 0 the first permission is denied and the second granted. In round 1 the answers
        // are swapped.
        int[] answers = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        for (int camera = 0; camera < 2; camera++) {
            startOnDiscover();
            tap(find.findViewById(R.id.scan_layout));
            // The toast appears before the system prompt.
            assertEquals("请先允许读取内存权限", ShadowToast.getTextOfLatestToast());
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(2, request.requestedPermissions.length);
            // The permission prompt is also recorded as a started activity. Taking it off the
            // queue leaves only the app's own screens for later checks.
            nextStarted(); // the system's permission prompt
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answers[camera], answers[1 - camera]});
            if (camera == 0) {
                // A denial in the first slot shows the settings dialog and starts no scanner.
                assertEquals("请在权限管理中允许本应用获取相应权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
                assertNull(nextStarted());
            }
        }
        // The scanner is started only in the round where the first permission is granted.
        assertEquals(CommonScanActivity.class.getName(), nextStarted().getComponent().getClassName());

        startOnDiscover(); // camera denied before, storage granted: camera is asked for again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(find.findViewById(R.id.scan_layout));
        // With storage already granted and a rationale set for the camera, only the camera
        // permission is requested.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    /** Grants the scan's permissions, taps scan, and types text into the scanner stand-in. */
    private void scan(String text) {
        // Granting both permissions up front makes the tap open the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(find.findViewById(R.id.scan_layout));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The same start is also queued as an ordinary started activity. Dropping it here lets the
        // next nextStarted return the screen the result leads to.
        nextStarted();
        // Only the low 16 bits are compared, because the support FragmentActivity puts the
        // fragment's index in the upper bits of a request code started from a fragment.
        assertEquals(333, started.requestCode & 0xffff);
        assertEquals(512, started.intent.getIntExtra("ScanMode", 0));
        CommonScanActivity scanner = Robolectric.buildActivity(CommonScanActivity.class, started.intent).setup().get();
        // Child 0 of the scanner's content is the text field and child 1 is the submit button.
        ViewGroup form = content(scanner);
        ((EditText) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
        // Returning the result through the original intent lets MainActivity pass it on to the
        // fragment.
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scanResultsOpenWhatTheyName() throws Exception {
        startOnDiscover();
        scan("a_1024");
        Intent person = nextStarted();
        assertEquals(FriendDetailActivity.class.getName(), person.getComponent().getClassName());
        // The "a_" prefix opens friend details, with the number as the long id and type 0.
        assertEquals(1024L, person.getLongExtra("id", 0));
        assertEquals(0, person.getIntExtra("type", -1));
        assertEquals("ID：1024", shownText(open(person)));

        scan("c_12.5");
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("12.5", pay.getStringExtra("money"));
        assertEquals("12.5 元", shownText(open(pay)));
        scan("d_8");
        Intent payMoney = nextStarted();
        assertEquals("8", payMoney.getStringExtra("paymoney"));
        assertEquals("8 元", shownText(open(payMoney)));
        scan("https://www.example.com/card");
        Intent view = nextStarted();
        // Text with no prefix that is a URL is opened with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/card", view.getDataString());
        // These two fail in different ways: "a_bc" has a known prefix but no number, and "zz" has
        // no known prefix.
        for (String unknown : new String[]{"a_bc", "zz"}) {
            // The toast is reset so a toast left from an earlier scan cannot pass the check.
            ShadowToast.reset();
            scan(unknown);
            assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
    }

    @Test
    public void groupScanAsksTheServer() throws Exception {
        HttpServer server = backend();
        try {
            startOnDiscover();
            scan("b_7001");
            // The group lookup goes over HTTP, so the test waits for the started activity instead
            // of checking right away.
            awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent group = nextStarted();
            assertEquals(GroupDetailsActivity.class.getName(), group.getComponent().getClassName());
            assertEquals(7001L, group.getLongExtra("groupid", 0));
            assertEquals("周末徒步群", shownText(open(group)));

            scan("b_9999");
            // The test expects the lookup for group 9999 to fail and show the network error toast.
            awaitMain(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        } finally {
            // The server is stopped even when an assertion fails, so its port is freed.
            server.stop(0);
        }
    }
}
