package com.velrodex.easy.iom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.uis.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * What the tests share: the app started from its launcher, and what a user sees of it.
 */
final class TestSupport {

    static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps view, then lets the main thread run, which also re-enables ButterKnife's debounce. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The one view a screen set as its content. */
    @SuppressWarnings("unchecked")
    static <T extends View> T content(Activity screen) {
        return (T) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The text of a screen whose whole content is one TextView. */
    static String shownText(Activity screen) {
        return TestSupport.<TextView>content(screen).getText().toString();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen intent names, which must be declared in the manifest. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0));
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The URL that Glide loads into view. */
    static Object glideModel(ImageView view) throws Exception {
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    /**
     * The rules of both tabs' web views: web links load in place, other links are refused, SSL
     * errors cancel, and a finished page hides the progress bar.
     */
    static void assertWebRules(WebView web, View progress) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://a.example.com/next"));
        assertEquals("https://a.example.com/next", shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://pay"));
        assertEquals("无法跳转到未知链接", ShadowToast.getTextOfLatestToast());
        assertEquals("https://a.example.com/next", shadowOf(web).getLastLoadedUrl());
        final boolean[] cancelled = {false};
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://a.example.com/"));
        assertTrue(cancelled[0]);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(web, "https://a.example.com/next");
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** The IM server stand-in at the address config.json gives. */
    static HttpServer backend() throws Exception {
        return BackendServer.start(Uri.parse(App.getInstance().baseUrl).getPort());
    }

    /** Lets the main thread run until an answer from another thread has arrived. */
    static void awaitMain(java.util.function.BooleanSupplier arrived) throws InterruptedException {
        for (int i = 0; i < 200 && !arrived.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
