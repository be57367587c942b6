/*
 * Drives the mall tab of MainActivity and the standalone ShangChenActivity under Robolectric. It
 * checks that the tab's WebView loads HALL and nothing at all when the hall list is empty, that
 * geolocation is granted only to that hall's origin, and that the page's file chooser goes through
 * camera and storage checks and then ImageGridActivity. The chooser's answer comes back to the
 * page as one Uri or null. mall() starts a fresh MainActivity and stores it in the activity field,
 * which choose and answer later use to read started intents and deliver results. The page callback
 * appends each answer to received, so assertions index it in call order.
 */
package com.velrodex.easy.iom;

import static com.velrodex.easy.iom.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.uis.activities.MainActivity;
import com.velrodex.easy.iom.uis.activities.ShangChenActivity;
import com.velrodex.easy.iom.uis.fragments.ShangchenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShangchenFragmentTest {

    /**
     * The page the mall tab and the mall screen are expected to load when no other URL is given.
     */
    private static final String HALL = "https://mall.example.com/";

    /**
     * Set by every mall() call; choose, answer and the result deliveries all act on the latest
     * one, so calling mall() again moves them to a new screen.
     */
    private MainActivity activity;

    private WebView mall() {
        activity = start();
        // tap idles the main looper after the click, so work posted by the click has run before
        // the fragment is looked up.
        tap(activity.findViewById(R.id.tab_mall));
        return tab(activity, ShangchenFragment.class).getView().findViewById(R.id.webview);
    }

    @Test
    public void loadsTheFirstHallAndKeepsToWebLinks() {
        WebView web = mall();
        assertEquals(HALL, shadowOf(web).getLastLoadedUrl());
        assertWebRules(web, tab(activity, ShangchenFragment.class).getView().findViewById(R.id.progress));
        // A newly started tab with an empty hall list must load no URL at all.
        App.getInstance().halls = new ArrayList<>();
        assertNull(shadowOf(mall()).getLastLoadedUrl());
    }

    @Test
    public void geolocationOnlyForHallOrigins() {
        WebChromeClient chrome = shadowOf(mall()).getWebChromeClient();
        // Only the hall's own scheme, host and default port pass. Host case does not matter, and
        // an explicit :443 with a trailing slash is still the same origin; http, port 8443 and
        // another host are refused.
        String[] origins = {"https://mall.example.com", "https://MALL.example.com:443/", "http://mall.example.com", "https://mall.example.com:8443", "https://evil.example.com"};
        boolean[] allowed = {true, true, false, false, false};
        for (int i = 0; i < origins.length; i++) {
            // Slot 0 takes allow and slot 1 takes retain; if the client never invokes the
            // callback, slot 0 stays null and the equality check fails.
            final Object[] answer = new Object[2];
            chrome.onGeolocationPermissionsShowPrompt(origins[i], new GeolocationPermissions.Callback() {
                @Override
                public void invoke(String origin, boolean allow, boolean retain) {
                    answer[0] = allow;
                    answer[1] = retain;
                }
            });
            assertEquals(origins[i], allowed[i], answer[0]);
            // No answer, granted or not, may be retained beyond the current page.
            assertEquals(false, answer[1]);
        }
    }

    /**
     * Robolectric's PackageManager grants the app every permission its manifest requests, so a
     * denied one is taken out of that list and a granted one put back.
     */
    private static void allow(String permission, boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // The package info's array is edited in place, so a change lasts for the rest of the test.
        String[] requested = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions;
        // Denying CAMERA renames its entry to CAMERA-denied, and granting finds that renamed entry
        // and restores it. allow(p, true) must therefore follow allow(p, false), or indexOf gives
        // -1 and the store throws.
        int i = Arrays.asList(requested).indexOf(granted ? permission + "-denied" : permission);
        requested[i] = granted ? permission : permission + "-denied";
    }

    @Test
    public void fileChooserNeedsCameraAndStorage() {
        WebView web = mall();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        allow(Manifest.permission.CAMERA, false);
        // Returning true means the client takes on answering the callback, even though it refuses
        // for lack of the camera.
        assertTrue(chrome.onShowFileChooser(web, page, null));
        assertEquals("请在权限设置中允许拍照权限", ShadowToast.getTextOfLatestToast());
        allow(Manifest.permission.CAMERA, true);
        // Camera is restored first so that only storage is missing, showing each permission is
        // checked on its own.
        allow(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        assertTrue(chrome.onShowFileChooser(web, page, null));
        assertEquals("请在权限设置中允许读取内存权限", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start the picker or any other screen.
        assertNull(nextStarted());
        // Exactly two entries, one per refused call, so a missing or doubled answer changes the
        // list.
        assertEquals(Arrays.asList(null, null), received); // the page is answered with no file
    }

    /** A media store that, like those before Android 10, takes an image's path on insert. */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Values of the latest insert, read back to check the DATA path the app wrote.
         */
        ContentValues inserted;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return new MatrixCursor(projection);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = values;
            // Every insert gets id 7 under the given URI, which is the Uri the page is then
            // expected to receive.
            return ContentUris.withAppendedId(uri, 7);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** What the page's file chooser got: the first file of each answer, null for none. */
    private final ArrayList<Uri> received = new ArrayList<>();
    /**
     * JUnit builds a new test object per test method, so received starts empty in each test.
     */
    private final ValueCallback<Uri[]> page = value -> received.add(value == null ? null : value[0]);

    @Test
    public void oneChosenImageGoesToThePage() throws Exception {
        WebView web = mall();
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The Uri the resolver returns here is what the page must get after the picker's OK.
        Uri known = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

        Intent chooser = choose(web, page);
        // The picker's layout holds the list at child 0 and OK at child 1. Clicking row 0 checks
        // the first listed image, and OK sets the result before finishing.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, chooser).setup().get();
        ViewGroup layout = content(picker);
        ((ListView) layout.getChildAt(0)).performItemClick(null, 0, 0);
        layout.getChildAt(1).performClick();
        // Hands the picker's own result code and intent to MainActivity under the request that
        // started it, as a return from that screen would.
        shadowOf(activity).receiveResult(chooser, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(known, received.get(0));

        // From here the media authority is served by LegacyMediaStore, so the app's insert for a
        // picked path lands in media.inserted.
        LegacyMediaStore media = Robolectric.setupContentProvider(LegacyMediaStore.class, "media");
        // A temp file gives the item a real path, and that exact path must appear under DATA.
        File photo = File.createTempFile("photo", ".png");
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        answer(choose(web, page), item);
        assertEquals(photo.getPath(), media.inserted.getAsString(MediaStore.Images.Media.DATA));
        // The page gets the provider's insert Uri, EXTERNAL_CONTENT_URI plus id 7.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), received.get(1));

        // No item, two items and a cancelled picker must each answer the page with null, recorded
        // as entries 2, 3 and 4.
        answer(choose(web, page));
        answer(choose(web, page), item, item);
        shadowOf(activity).receiveResult(choose(web, page), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(null, null, null), received.subList(2, received.size()));
    }

    /** Opens the page's file chooser, which must open the picker for one image. */
    private Intent choose(WebView web, ValueCallback<Uri[]> page) {
        // Each call consumes one entry of the activity's started-for-result queue, so each choose
        // sees only its own request.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the low 16 bits must equal 77; the support library tags a fragment's request code
        // in the upper 16 bits, so the full value can differ.
        assertEquals(77, started.requestCode & 0xffff);
        assertEquals(1, started.intent.getIntExtra(ImageGridActivity.EXTRA_LIMIT, 0));
        return started.intent;
    }

    private void answer(Intent chooser, ImageItem... items) {
        // Builds the same result shape the picker returns, so the result path runs without opening
        // the picker; zero items gives an empty list, not a missing extra.
        Intent result = new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(items)));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, result);
    }

    @Test
    public void mallScreenShowsTheGivenPageOrTheFirstHall() throws Exception {
        // With both extras given, the screen must take that title and load exactly that URL.
        Intent given = new Intent(RuntimeEnvironment.getApplication(), ShangChenActivity.class)
                .putExtra("url", "https://events.example.com/").putExtra("title", "活动中心");
        Activity screen = open(given);
        assertEquals("活动中心", screen.getTitle());
        assertEquals("https://events.example.com/", shadowOf(TestSupport.<WebView>content(screen)).getLastLoadedUrl());
        // With neither extra, the screen falls back to the title 商城 and to HALL.
        screen = open(new Intent(RuntimeEnvironment.getApplication(), ShangChenActivity.class));
        assertEquals("商城", screen.getTitle());
        assertEquals(HALL, shadowOf(TestSupport.<WebView>content(screen)).getLastLoadedUrl());
    }
}
