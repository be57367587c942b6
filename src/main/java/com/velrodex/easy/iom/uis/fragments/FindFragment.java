/*
 * Runs a discovery tab that shows an unread badge for circle records, up to six link tiles, a
 * share list and a scan entry, and can swap its scroll view for an embedded web page. init reads
 * unread CircleNums records for the current user to choose the badge, fills the tiles from
 * App.getInstance().h5UrlInfo and binds App.getInstance().sharelist, where each row opens a share
 * panel through doshare. Tapping tiles one to five hides the scroll view, loads the tile's url in
 * myWebView and reports its title to the OnwebTabListener; backWeb swaps the two views back. The
 * scan tile checks permissions on Android 6.0 and above, then starts CommonScanActivity for
 * request 333, and onActivityResult routes the scanned string by its first character. setCircleNum
 * lets an outside caller update the badge after init.
 */
package com.velrodex.easy.iom.uis.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.entities.CircleNums;
import com.velrodex.easy.iom.entities.H5urlBean;
import com.velrodex.easy.iom.entities.ImGroupEntivity;
import com.velrodex.easy.iom.entities.ShareDownload;
import com.velrodex.easy.iom.nets.PGService;
import com.velrodex.easy.iom.uis.activities.CircleActivity;
import com.velrodex.easy.iom.uis.activities.CommonScanActivity;
import com.velrodex.easy.iom.uis.activities.FriendDetailActivity;
import com.velrodex.easy.iom.uis.activities.GroupDetailsActivity;
import com.velrodex.easy.iom.uis.activities.NearbyActivity;
import com.velrodex.easy.iom.uis.activities.PayActivity;
import com.velrodex.easy.iom.uis.activities.ShakeActivity;
import com.velrodex.easy.iom.uis.activities.ShangChenActivity;
import com.velrodex.easy.iom.uis.adapters.ShareAdapter;
import com.velrodex.easy.iom.utils.ToolsUtils;
import com.velrodex.easy.iom.view.MyWebView;
import com.yuyh.library.nets.callbacks.AbsAPICallback;
import com.yuyh.library.nets.exceptions.ApiException;
import com.yuyh.library.uis.fragments.BaseFragment;
import com.yuyh.library.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现
 */
public class FindFragment extends BaseFragment {


    @BindView(R.id.circle_layout)
    RelativeLayout circleLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.scan_layout)
    LinearLayout scan;
    @BindView(R.id.nearby_layout)
    LinearLayout nearby;
    @BindView(R.id.yaoyiyao_layout)
    LinearLayout yaoyiyao;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    MyWebView myWebView;

    /**
     * Count badge; when visible it takes priority over the avatar and news label below, and
     * setCircleNum type 1 leaves it untouched.
     */
    @BindView(R.id.find_num)
    TextView find_num;
    @BindView(R.id.find_news)
    TextView find_news;
    /**
     * Avatar of the sender of an unread type "36" record, shown together with find_news.
     */
    @BindView(R.id.img_friend)
    ImageView imgFriend;


    /**
     * Six tiles; init makes tile i+1 visible and sets its image and title for h5UrlInfo entry i,
     * and onClick reads the same index back.
     */
    @BindView(R.id.http_layout1)
    LinearLayout http_layout1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.http_layout2)
    LinearLayout http_layout2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.http_layout3)
    LinearLayout http_layout3;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.http_layout4)
    LinearLayout http_layout4;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.http_layout5)
    LinearLayout http_layout5;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.http_layout6)
    LinearLayout http_layout6;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.text6)
    TextView text6;


    /**
     * Swapped with myWebView: a tile click hides it, and backWeb shows it again.
     */
    @BindView(R.id.scorllview)//总滚动条
            ScrollView scrollView;

    ShareAdapter shareAdapter;
    /**
     * Called without a null check in onClick for tiles one to five, so it must be set through
     * setOnwebTabListener before those tiles can be tapped.
     */
    OnwebTabListener onwebTabListener;

    @Override
    public int getContentViewId() {
        return R.layout.layout_findfragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        //小红点隐藏显示
        List<CircleNums> circleNums = CircleNums.find(CircleNums.class, "unicid=? and isread=? and type!=?", App.getInstance().myuserid, "0", "36");
        // Both queries filter on the current user id and isread "0"; the first keeps records whose
        // type is not "36", and the second keeps only type "36".
        List<CircleNums> circleNums2 = CircleNums.find(CircleNums.class, "unicid=? and isread=? and type=?", App.getInstance().myuserid, "0", "36");
        // The count wins. For example, 3 unread non-36 records show "3" and hide the avatar. With
        // none of those, any type "36" record shows the avatar and news label, and with neither,
        // all three views are hidden.
        if (circleNums != null && circleNums.size() != 0) {
            find_num.setText(circleNums.size() + "");
            find_num.setVisibility(View.VISIBLE);
            find_news.setVisibility(View.GONE);
            imgFriend.setVisibility(View.GONE);
        } else {
            if (circleNums2.size() > 0) {
                // Takes the last record in the order find returns them and loads its sender image
                // as a circular head.
                String img = circleNums2.get(circleNums2.size() - 1).getFromuserimgurl();
                GlideUtils.loadHeadCircularImage(getActivity(), img, imgFriend);
                imgFriend.setVisibility(View.VISIBLE);
                find_num.setVisibility(View.GONE);
                find_news.setVisibility(View.VISIBLE);
            } else {
                find_num.setVisibility(View.GONE);
                find_news.setVisibility(View.GONE);
                imgFriend.setVisibility(View.GONE);
            }
        }
        //加载网页
        if (App.getInstance().h5UrlInfo.size() > 0) {
            // Index i fills tile i+1, and entries past index 5 are skipped. For example, with 4
            // entries tiles 1 to 4 are filled and tiles 5 and 6 keep their layout visibility.
            for (int i = 0; i < App.getInstance().h5UrlInfo.size(); i++) {
                H5urlBean h5urlBean = App.getInstance().h5UrlInfo.get(i);
                if (i == 0) {
                    http_layout1.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), h5urlBean.getPic(), img1);
                    text1.setText(h5urlBean.getTitle());
                } else if (i == 1) {
                    http_layout2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), h5urlBean.getPic(), img2);
                    text2.setText(h5urlBean.getTitle());
                } else if (i == 2) {
                    http_layout3.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), h5urlBean.getPic(), img3);
                    text3.setText(h5urlBean.getTitle());
                } else if (i == 3) {
                    http_layout4.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), h5urlBean.getPic(), img4);
                    text4.setText(h5urlBean.getTitle());
                } else if (i == 4) {
                    http_layout5.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), h5urlBean.getPic(), img5);
                    text5.setText(h5urlBean.getTitle());
                } else if (i == 5) {
                    http_layout6.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), h5urlBean.getPic(), img6);
                    text6.setText(h5urlBean.getTitle());
                }

            }
        }
        Log.i("advance_setting", "init: 个数" + App.getInstance().sharelist.size());
        // The click handler looks up App.getInstance().sharelist by the clicked position, the same
        // list the adapter was built on, so the two must stay in step.
        shareAdapter = new ShareAdapter(App.getInstance().sharelist, getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickLienter(new ShareAdapter.OnItemClickLienter() {
            @Override
            public void Onclick(int pos) {
                //分享
                ShareDownload shareDownload = App.getInstance().sharelist.get(pos);
                doshare(getContext(), shareDownload.getShareTitle(), shareDownload.getShareLinkUrl(), shareDownload.getShareDesc());
            }
        });

        // Keeps navigation inside myWebView, hides the progress bar when a page finishes, and
        // refuses pages with certificate errors.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Guards against the binding being gone when the page-finished callback arrives
                // after the view.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // On newer platforms the default request-based handler delegates to the String
                // overload below, so both paths end in the same checks.
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never follows a link itself. A url starting
                // with "http" (which includes "https") is loaded again through loadUrl, and
                // anything else, such as a custom scheme, only shows a toast.
                Log.i("==", "shouldOverrideUrlLoading: 载入" + url);
                // 希望点击链接继续在当前browser中响应
                if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
                    view.loadUrl(url);
                } else {
                    showToast("无法跳转到未知链接");
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("advance_setting", "onReceivedSslError sslError=" + error.toString());
                // Cancelling aborts the load on any certificate error; the error is logged and no
                // page is shown for it.
                handler.cancel();
            }
        });

        WebChromeClient mWebChromeClient = new WebChromeClient();
        // A default chrome client, set so that the WebView has one; it adds no handling of its
        // own.
        myWebView.setWebChromeClient(mWebChromeClient);
    }


    //分享
    public static void doshare(final Context context, final String title, final String url, final String desc) {
        // Static so other screens can open the same share panel with their own title, link and
        // description. It needs a Context able to show the OnekeyShare UI.
        OnekeyShare share = new OnekeyShare();
//关闭sso授权
        share.disableSSOWhenAuthorize();
        // Share results are received but ignored: completion, error and cancel all do nothing.
        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // Runs when the user picks a platform. Only "Wechat" and "WechatMoments" get fields set
        // here: they share a web page with the given title, link and description and the user's
        // head url as the image. App.userEntivity must be non-null by then.
        share.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                if ("Wechat".equals(platform.getName())) {
                    shareParams.setTitle(title);
                    shareParams.setUrl(url);
                    shareParams.setText(desc);
                    shareParams.setImageUrl(App.userEntivity.getHeadUrl());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    Log.d("ShareSDK", shareParams.toMap().toString());
                }
                if ("WechatMoments".equals(platform.getName())) {
                    shareParams.setTitle(title);
                    shareParams.setUrl(url);
                    shareParams.setText(desc);
                    shareParams.setImageUrl(App.userEntivity.getHeadUrl());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });

// 启动分享GUI
        share.show(context);

    }

    /**
     * type 1 reports new circle activity. If the count badge is visible it keeps priority and
     * nothing changes; otherwise a non-zero num queries the type "36" records again to show the
     * latest avatar. type 2 sets the count directly, for example setCircleNum(5, 2) shows "5" and
     * hides the avatar. Other types do nothing.
     */
    public void setCircleNum(int num, int type) {
        switch (type) {//有新的朋友圈消息
            case 1:
                if (find_num.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (num != 0) {
                    // Same query as the second one in init, so the avatar matches what init would
                    // have picked.
                    List<CircleNums> circleNums2 = CircleNums.find(CircleNums.class, "unicid=? and isread=? and type=?", App.getInstance().myuserid, "0", "36");
                    if (circleNums2.size() > 0) {
                        String img = circleNums2.get(circleNums2.size() - 1).getFromuserimgurl();
                        GlideUtils.loadHeadCircularImage(getActivity(), img, imgFriend);
                        imgFriend.setVisibility(View.VISIBLE);
                        find_news.setVisibility(View.VISIBLE);
                    } else {
                        imgFriend.setVisibility(View.GONE);
                        find_news.setVisibility(View.GONE);
                    }

                } else {
                    imgFriend.setVisibility(View.GONE);
                    find_news.setVisibility(View.GONE);
                }
                break;
            case 2://浏览过朋友圈
                find_news.setVisibility(View.GONE);
                imgFriend.setVisibility(View.GONE);
                if (num != 0) {
                    find_num.setVisibility(View.VISIBLE);
                    find_num.setText(num + "");
                } else {
                    find_num.setVisibility(View.GONE);
                }
                break;

        }
    }

    public void setOnwebTabListener(OnwebTabListener onwebTabListener) {
        this.onwebTabListener = onwebTabListener;
    }

    /**
     * Restores the scroll view and hides the web view. The loaded page stays in myWebView until
     * the next tile click loads another url.
     */
    public void backWeb() {
        progressBar.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches clicks on every bound tile. Tiles one to five open their url in the embedded web
     * view, tile six and http_layout open ShangChenActivity, and the circle, nearby, shake and
     * scan tiles start their own screens.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.circle_layout, R.id.nearby_layout, R.id.yaoyiyao_layout, R.id.scan_layout, R.id.http_layout, R.id.http_layout1, R.id.http_layout2, R.id.http_layout3, R.id.http_layout4, R.id.http_layout5, R.id.http_layout6})
    @Override
    public void onClick(View v) {
        String url = null;
        String title = null;
        switch (v.getId()) {
            case R.id.circle_layout:
                startActivity(CircleActivity.class);
                break;
            case R.id.nearby_layout:
                startActivity(NearbyActivity.class);
                break;
            case R.id.yaoyiyao_layout:
                startActivity(ShakeActivity.class);
                break;
            case R.id.scan_layout:
                //判断操作系统版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //获取相机权限
                    getPersimmions();
                } else {//6.0以下
                    //跳进扫描模块
                    Intent intent = new Intent(getActivity(), CommonScanActivity.class);
                    // The request code 333 is what onActivityResult checks for; the same extra and
                    // request code are used in getPersimmions and onRequestPermissionsResult.
                    intent.putExtra("ScanMode", 512);
                    startActivityForResult(intent, 333);
                }
                break;
            case R.id.http_layout:
                startActivity(ShangChenActivity.class);
                break;
            case R.id.http_layout1:
                myWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);

                // Index 0 exists because init only makes tile 1 visible when h5UrlInfo has an
                // entry there. The same holds for tiles 2 to 6.
                url = App.getInstance().h5UrlInfo.get(0).getUrl();
                title = App.getInstance().h5UrlInfo.get(0).getTitle();
                onwebTabListener.OnwebTab(title);
                // A url that carries an empty "token=" parameter gets App.token appended. For
                // example, "…?token=" followed by token value abc loads "…?token=abc", while a url
                // without it is loaded as is.
                if (url.contains("token="))
                    myWebView.loadUrl(url + App.token);
                else
                    myWebView.loadUrl(url);

                break;
            case R.id.http_layout2:
                myWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                url = App.getInstance().h5UrlInfo.get(1).getUrl();
                title = App.getInstance().h5UrlInfo.get(1).getTitle();
                onwebTabListener.OnwebTab(title);
                // Same token rule as tile one, but the final url is assigned back and logged
                // before loading.
                if (url.contains("token="))
                    url= url + App.token;
                Log.i("===", "onClick: "+url );
                myWebView.loadUrl(url);
                break;
            case R.id.http_layout3:
                myWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                url = App.getInstance().h5UrlInfo.get(2).getUrl();
                title = App.getInstance().h5UrlInfo.get(2).getTitle();
                onwebTabListener.OnwebTab(title);
                if (url.contains("token="))
                    myWebView.loadUrl(url + App.token);
                else
                    myWebView.loadUrl(url);
                break;
            case R.id.http_layout4:
                myWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                url = App.getInstance().h5UrlInfo.get(3).getUrl();
                title = App.getInstance().h5UrlInfo.get(3).getTitle();
                onwebTabListener.OnwebTab(title);
                if (url.contains("token="))
                    myWebView.loadUrl(url + App.token);
                else
                    myWebView.loadUrl(url);
                break;
            case R.id.http_layout5:
                myWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                url = App.getInstance().h5UrlInfo.get(4).getUrl();
                title = App.getInstance().h5UrlInfo.get(4).getTitle();
                onwebTabListener.OnwebTab(title);
                if (url.contains("token="))
                    myWebView.loadUrl(url + App.token);
                else
                    myWebView.loadUrl(url);
                break;
            // Unlike tiles one to five, this tile does not use the embedded web view or the
            // listener. It passes the url and title to ShangChenActivity in a bundle, and the
            // token is not appended.
            case R.id.http_layout6://活动中心
                url = App.getInstance().h5UrlInfo.get(5).getUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", App.getInstance().h5UrlInfo.get(5).getTitle());
                startActivity(ShangChenActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Only a scan result (request 333) that comes back with result code 256 is handled; data is
     * read without a null check, so that result must carry the "destid" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回带的值
        if (requestCode == 333 && resultCode == 256) {
            String destid = data.getStringExtra("destid");

            // The scan result is read as a one-character type, one skipped character, then the
            // payload. For example "a_1024" gives type "a" and id "1024". A shorter result can't
            // be read this way and is shown as unrecognised.
            if (destid.length() < 2) {
                showToast("无法识别的二维码");
                return;
            }
            String id = destid.substring(2);
            String type = destid.substring(0, 1);
            // Type "a" opens FriendDetailActivity with the numeric id and type 0.
            if (type.equals("a")) {//个人
                Bundle bundle = new Bundle();
                // For type "a" the payload must be a number; anything else is shown as
                // unrecognised.
                try {
                    bundle.putLong("id", Long.parseLong(id));
                } catch (NumberFormatException e) {
                    showToast("无法识别的二维码");
                    return;
                }
                bundle.putInt("type", 0);
                startActivity(FriendDetailActivity.class, bundle);
                Log.e("AAAAAAAAAAAAA", "hhhhhhhhhhhhhhhhhhhhhhh");
            } else if (type.equals("b")) {//群
                // Type "b" looks up the group by id for the current user. On success it opens
                // GroupDetailsActivity with the whole entity and its id; on failure it shows a
                // network-error toast.
                String userid = App.getInstance().myuserid;

                //请求群数据-->显示布局信息
                PGService.getInstance().getGroupById(id, userid).subscribe(new AbsAPICallback<ImGroupEntivity>() {
                    @Override
                    public void onNext(ImGroupEntivity data) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("groupSeri", data);
                        bundle.putLong("groupid", data.getId());
                        startActivity(GroupDetailsActivity.class, bundle);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        ToolsUtils.showToast(getActivity(), "网络异常");
                    }
                });
            } else if (type.equals("c")) {//支付
                // Types "c" and "d" both open PayActivity with the payload as a string, under
                // "money" for "c" and "paymoney" for "d".
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("money", id);
                startActivity(intent);
            } else if (type.equals("d")) {//支付
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("paymoney", id);
                startActivity(intent);
            } else if (destid.contains("http")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(destid);
                intent.setData(content_url);
                this.startActivity(intent);
            } else {
                showToast("无法识别的二维码");
            }

        }
    }


    @Override
    public void onDestroyView() {
        // Adds nothing to the base class teardown.
        super.onDestroyView();
    }

    /**
     * Request code shared by getPersimmions and onRequestPermissionsResult to recognise this
     * permission request.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;


    @TargetApi(Build.VERSION_CODES.M)
    protected void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /** 判断是否有相机和读取存储权限 */

            if (!addPermission(permissions, Manifest.permission.CAMERA)) {
                // addPermission returns false when a permission is missing and no rationale is
                // expected, so this toast appears alongside the system request in that case.
                showToast("请先允许相机使用权限");
            }
            if (!addPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showToast("请先允许读取内存权限");
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                Intent intent = new Intent(getActivity(), CommonScanActivity.class);
                intent.putExtra("ScanMode", 512);
                startActivityForResult(intent, 333);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            permissionsList.add(permission);
            return shouldShowRequestPermissionRationale(permission);

        } else {
            return true;
        }
    }


    /**
     * Records whether the last camera permission result was granted; it starts true.
     */
    private boolean photopermiss = true;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for CAMERA
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The dialog's confirm action does nothing, so the user must grant the camera
                    // permission in system settings and tap scan again.
                    ToolsUtils.showDialog(getContext(), "请在权限管理中允许本应用获取相应权限", "", "知道了", null, new ToolsUtils.DialogpositiveCLicklistener() {
                        @Override
                        public void onclick() {

                        }
                    });
                    photopermiss = false;
                } else {
                    Intent intent = new Intent(getActivity(), CommonScanActivity.class);
                    intent.putExtra("ScanMode", 512);
                    startActivityForResult(intent, 333);
                    photopermiss = true;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Receives the tile title each time tiles one to five switch the fragment into its web view,
     * before the page starts loading.
     */
    public interface OnwebTabListener {
        void OnwebTab(String title);
    }
}
