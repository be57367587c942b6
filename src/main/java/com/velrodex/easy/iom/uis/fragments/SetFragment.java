/*
 * Shows the signed-in user's profile summary (avatar, nickname, ID and an authentication badge)
 * along with a share entry, and routes taps on its rows to other screens, toasts or a share panel.
 * The profile is read from the stored user through ToolsUtils.getUser in initData, which runs from
 * init and again on every onResume. While the fragment is shown, EventBus events of type "3" carry
 * a JSON user that is drawn on screen, merged into the stored user and saved. The fragment
 * registers with EventBus in init and unregisters in onDestroy. onClick, wired through the
 * generated binding, is the single entry point for every tappable row.
 */
package com.velrodex.easy.iom.uis.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.entities.EventEntity;
import com.velrodex.easy.iom.entities.PhpStatusEntivity;
import com.velrodex.easy.iom.entities.UserEntivity;
import com.velrodex.easy.iom.nets.PGService;
import com.velrodex.easy.iom.uis.activities.AboutUsActivity;
import com.velrodex.easy.iom.uis.activities.CollectionActivity;
import com.velrodex.easy.iom.uis.activities.FanKuiActivity;
import com.velrodex.easy.iom.uis.activities.MyWalletActivity;
import com.velrodex.easy.iom.uis.activities.MycircleActivty;
import com.velrodex.easy.iom.uis.activities.NewPasswordActivity;
import com.velrodex.easy.iom.uis.activities.PersonalInformationActivity;
import com.velrodex.easy.iom.uis.activities.PrivacyActivity;
import com.velrodex.easy.iom.uis.activities.QRcode;
import com.velrodex.easy.iom.utils.ToolsUtils;
import com.google.gson.Gson;
import com.yuyh.library.nets.callbacks.AbsAPICallback;
import com.yuyh.library.nets.exceptions.ApiException;
import com.yuyh.library.uis.fragments.BaseFragment;
import com.yuyh.library.utils.GlideUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetFragment extends BaseFragment {


    @BindView(R.id.user_id)
    TextView userIdText;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.privacy)
    LinearLayout privacy;

    @BindView(R.id.real_name_approve)
    LinearLayout realNameApprove;

    @BindView(R.id.my_wallet)
    LinearLayout myWallet;
    @BindView(R.id.linear_nick)
    LinearLayout linearNick;

    @BindView(R.id.tv_isauth)
    TextView tvisauth;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.img_share)
    ImageView imgShare;


    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.two_dimension_code)
    ImageView twoDimensionCode;
    @BindView(R.id.about_our)
    LinearLayout aboutOur;
    @BindView(R.id.colaction_layout)
    LinearLayout colaction;

    /**
     * Avatar URL captured by initData; the QR code screen receives it as the "img" extra.
     */
    String headImgStr;

    @BindView(R.id.version)
    LinearLayout version;

    /**
     * Assigned in init; only the authcheck request reads it.
     */
    private PGService mPGservice;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_set;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so the check lets init run again
        // without failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Any exception while filling the share row, such as a missing shareDownload, is only
        // printed, and the row keeps its layout defaults.
        try {
            GlideUtils.loadImage(getContext(), App.getInstance().shareDownload.getAppBtnIcon(), imgShare);
            tvShare.setText(App.getInstance().shareDownload.getAppBtnTitle());
        } catch (Exception e) {
            e.printStackTrace();

        }

        mPGservice = PGService.getInstance();
        initData();

    }

    /**
     * Runs on the main thread because it touches views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeinfo(EventEntity eventEntity) {
        // Only type "3" is handled. getType() must be non-null, because equals is called on it.
        if (eventEntity.getType().equals("3")) {
            String content = eventEntity.getGroupcontent();
            UserEntivity userEntivity = new Gson().fromJson(content, UserEntivity.class);
            UserEntivity entivity = ToolsUtils.getUser();
            // The avatar is reloaded only when the incoming URL differs from the stored one, so an
            // unchanged picture is not fetched again.
            if (!entivity.getHeadUrl().equals(userEntivity.getHeadUrl())) {
                GlideUtils.loadHeadCircularImage(getActivity().getApplicationContext(), userEntivity.getHeadUrl(), headImage);
            }
            // The text shows the raw name here, while initData shows the result of
            // ToolsUtils.getNick.
            nick.setText(userEntivity.getName());
            // Only name, city, sex, sign, province and head URL are copied onto the stored user;
            // its other fields, such as the ID and the auth flag, are kept. save() then persists
            // the merged record.
            entivity.setName(userEntivity.getName());
            entivity.setCity(userEntivity.getCity());
            entivity.setSex(userEntivity.getSex());
            entivity.setSign(userEntivity.getSign());
            entivity.setProvince(userEntivity.getProvince());
            entivity.setHeadUrl(userEntivity.getHeadUrl());
            entivity.save();

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored user so that edits made on other screens show when the user returns
        // here.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        UserEntivity userEntivity = ToolsUtils.getUser();
        headImgStr = userEntivity.getHeadUrl();
        // Only the avatar load is guarded against an unbound view; the ID and nick text views are
        // set without a check.
        if (headImage != null)
            GlideUtils.loadHeadCircularImage(getActivity().getApplicationContext(), headImgStr, headImage);
        String nickStr = ToolsUtils.getNick(userEntivity);
        userIdText.setText("ID：" + userEntivity.getId());

        // The badge is only ever made visible here, never hidden, so it stays shown once any
        // nonzero auth value has been seen.
        if (ToolsUtils.getUser().getIsAuth() != 0) {
            tvisauth.setVisibility(View.VISIBLE);
        }
        nick.setText(nickStr);

    }

    /**
     * share the app
     */
    public static void doshare(final Context mContext, final String title, final String url, final String desc) {
        // A new share panel is built on each call. The listener's three callbacks are empty, so
        // the outcome of a share is not acted on.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setCallback(new PlatformActionListener() {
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




        // The title, link, description and page type are set for the two WeChat platforms only.
        // The image is the current user's avatar from App.userEntivity. Other platforms get the
        // panel's default content.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams params) {
                if ("Wechat".equals(platform.getName())) {
                    params.setTitle(title);
                    params.setUrl(url);
                    params.setText(desc);
                    params.setImageUrl(App.userEntivity.getHeadUrl());
                    params.setShareType(Platform.SHARE_WEBPAGE);
                    Log.d("ShareSDK", params.toMap().toString());
                }
                if ("WechatMoments".equals(platform.getName())) {
                    params.setTitle(title);
                    params.setUrl(url);
                    params.setText(desc);
                    params.setImageUrl(App.userEntivity.getHeadUrl());
                    params.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });

        // Opens the panel in the given context; it does not wait for the share to complete.
        oks.show(mContext);

    }

    @OnClick({R.id.about_our, R.id.head_image, R.id.linear_nick, R.id.nick, R.id.real_name_approve, R.id.my_wallet, R.id.two_dimension_code,R.id.circle_layout,
                 R.id.version, R.id.privacy, R.id.fankui, R.id.colaction_layout,R.id.sharelayout})
    @Override
    public void onClick(View v) {
        // Each id in the @OnClick list above arrives here through the generated binding. An id
        // added there needs a case here, or it falls to default and does nothing.
        switch (v.getId()) {
            case R.id.about_our:
                startActivity(AboutUsActivity.class);
                break;
            // The nickname row, the nickname text and the avatar all open the same profile editor.
            case R.id.linear_nick:
            case R.id.nick:
            case R.id.head_image:
                startActivity(PersonalInformationActivity.class);

                break;
            case R.id.colaction_layout:
                startActivity(CollectionActivity.class);
                break;
            case R.id.circle_layout:
                startActivity(MycircleActivty.class);
                break;

            case R.id.my_wallet://我的钱包
                startActivity(MyWalletActivity.class);
                break;

            case R.id.real_name_approve://实名认证
                // Real-name approval only shows a message; it does not start a check.
                showToast(getString(R.string.shimingisnotauto));
                break;
            case R.id.two_dimension_code:
                Intent intent = new Intent(getContext(), QRcode.class);
                // The extra is omitted when initData has not yet captured a URL.
                if (headImgStr != null) intent.putExtra("img", headImgStr);
                startActivity(intent);
                break;
            case R.id.fankui:

                Bundle bundle = new Bundle();
                // Tag 11 is passed to the feedback screen as an int under "tag".
                bundle.putInt("tag", 11);
                startActivity(FanKuiActivity.class, bundle);

                break;
            case R.id.privacy:
                startActivity(PrivacyActivity.class);
                break;
            case R.id.version:
                showToast(getString(R.string.versionisnew));
                break;
            case R.id.sharelayout:


                // Title, link and description all come from App's shareDownload.
                doshare(getContext(),App.getInstance().shareDownload.getShareTitle(),App.getInstance().shareDownload.getShareLinkUrl(),App.getInstance().shareDownload.getShareDesc());



                break;
            default:
                break;

        }
    }

    /**
     * 认证检查
     */
    private void authcheck() {
        mPGservice.authcheck(App.getInstance().myuserid).subscribe(new AbsAPICallback<PhpStatusEntivity>() {
            @Override
            protected void onResultError(ApiException ex) {
                Log.i("info", ex.getCode() + ex.getDisplayMessage());
            }

            @Override
            public void onNext(PhpStatusEntivity result) {

                Log.i("info", "state==" + result.getInfo().getStatus());
                if ("0".equals(result.getInfo().getStatus())) {
                    Intent intent = new Intent(getContext(), NewPasswordActivity.class);
                    intent.putExtra("type", getResources().getString(R.string.real_name_approve));
                    startActivity(intent);
                } else if ("1".equals(result.getInfo().getStatus())) {
                    showToast(getResources().getString(R.string.set_renzheng_y));
                } else if ("2".equals(result.getInfo().getStatus())) {
                    showToast(getResources().getString(R.string.set_renzheng_y_n));
                }

            }

        });

    }
}
