/*
 * Shows the first "hall" URL from App in a WebView and keeps http(s) navigation inside it. It
 * cancels pages with certificate errors, and it grants geolocation only to origins that match a
 * hall URL by scheme, host and port. When a page asks to upload a file, it checks camera and
 * storage permission, stores the page's callback and opens an image picker with request code 77.
 * onActivityResult turns the single chosen image into a MediaStore content URI and hands it to the
 * page. The stored callback is the state shared by those two steps and is cleared once it has been
 * answered.
 */
package com.velrodex.easy.iom.uis.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.utils.ToolsUtils;
import com.velrodex.easy.iom.view.MyWebView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.yuyh.library.uis.fragments.BaseFragment;

import java.io.File;
import java.util.ArrayList;

public class ShangchenFragment extends BaseFragment {


    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.webview)
    MyWebView webview;


    /**
     * Non-null only between onShowFileChooser and the matching onActivityResult for request 77.
     */
    private ValueCallback<Uri[]> fileChooserCallback;


    @Override
    public int getContentViewId() {
        return R.layout.layout_shangcheng_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With no halls, or an empty list, nothing is loaded and the view stays blank.
        if (App.getInstance().getHalls() != null && App.getInstance().getHalls().size() > 0)
            webview.loadUrl(App.getInstance().halls.get(0).getUrl());

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("==", "shouldOverrideUrlLoading: 载入" + url);
                // Returns true on both paths, so the WebView never handles a URL itself. Any URL
                // not starting with "http" shows a toast and does not navigate.
                if (url != null && (url.startsWith("http") || url.startsWith("https"))) {

                    view.loadUrl(url);
                } else {
                    showToast("无法跳转到未知链接");
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The bar is hidden after the first finished page and is not shown again by this
                // code.
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("advance_setting", "onReceivedSslError sslError=" + error.toString());
                // certificate errors are never accepted
                handler.cancel();
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                Log.i("===", "onGeolocationPermissionsShowPrompt: " + origin);
                // The third argument, false, means the choice is not retained, so each prompt is
                // decided again by isHallOrigin.
                callback.invoke(origin, isHallOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {


                Log.i("===", "onShowFileChooser: ===");
                PackageManager pm = getContext().getPackageManager();
                // Checks the grant recorded for this app's package; no runtime permission request
                // is made here.
                boolean permission_camera = (pm.checkPermission(android.Manifest.permission.CAMERA, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);

                boolean permission_storage = (pm.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);

                // A missing permission ends with a message, and the picker is not opened: the page
                // is answered with no file.
                if (!permission_camera) {
                    showToast("请在权限设置中允许拍照权限");
                    // The page's callback is answered with null, so the upload request is closed
                    // rather than left pending.
                    filePathCallback.onReceiveValue(null);
                    return true;
                }
                if (!permission_storage) {
                    showToast("请在权限设置中允许读取内存权限");
                    filePathCallback.onReceiveValue(null);
                    return true;
                }

                // Saved before the picker opens, because the result arrives later in
                // onActivityResult.
                fileChooserCallback = filePathCallback;
                // 77 must match the request code checked in onActivityResult, or the page's
                // callback is never answered.
                ToolsUtils.chosePicsFrag(ShangchenFragment.this, getContext(), 77, 1, true, true);
                return true;
            }
        });


    }


    /**
     * True when some hall URL has the same scheme and host, ignoring case, and the same effective
     * port. For example, a hall at https on host h with no port and an origin of https on h with
     * port 443 both give 443 and match. Hall entries with a null URL, scheme or host are skipped,
     * and a null origin or hall list gives false.
     */
    private boolean isHallOrigin(String origin) {
        if (origin == null || App.getInstance().getHalls() == null) {
            return false;
        }
        Uri target = Uri.parse(origin);
        for (int i = 0; i < App.getInstance().getHalls().size(); i++) {
            String hallUrl = App.getInstance().halls.get(i).getUrl();
            if (hallUrl == null) {
                continue;
            }
            Uri hall = Uri.parse(hallUrl);
            if (hall.getScheme() != null && hall.getHost() != null
                    && hall.getScheme().equalsIgnoreCase(target.getScheme())
                    && hall.getHost().equalsIgnoreCase(target.getHost())
                    && effectivePort(hall) == effectivePort(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uri.getPort returns -1 when no port is written, which maps here to 443 for https or 80 for
     * http. Other schemes keep -1, so two such URIs with no port compare equal.
     */
    private static int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port == -1) {
            if ("https".equalsIgnoreCase(uri.getScheme())) {
                return 443;
            }
            if ("http".equalsIgnoreCase(uri.getScheme())) {
                return 80;
            }
        }
        return port;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with exactly one image is passed to the page. A null intent or list raises
        // NullPointerException, which is caught. Otherwise the page is answered with no file, and
        // the callback is cleared on every path.
        if (requestCode == 77) {
            try {
                // The unchecked cast relies on the picker putting an ArrayList<ImageItem> under
                // EXTRA_RESULT_ITEMS.
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                // Zero or several items both answer the page with null.
                if (list.size() == 1) {
                    String path = list.get(0).path;
                    Log.i("==", "onActivityResult: " + path);
                    File file = new File(path);
                    Uri uri = getImageContentUri(getContext(), file);
                    Uri[] s = new Uri[]{uri};
                    fileChooserCallback.onReceiveValue(s);
                    fileChooserCallback = null;
                } else {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            } catch (NullPointerException e) {
                if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }

        }
    }


    /**
     * Looks up the MediaStore image row whose DATA column equals the file's absolute path. If a
     * row is found, the URI is built from its _ID under the external images base. If not, an
     * existing file gets a new row inserted and the URI from insert is returned, and a file that
     * does not exist gives null. The cursor is closed on both branches.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row is used when several rows share the path.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

}
