package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Stand-in for ShareSDK's one-key share panel: it offers Wechat and WechatMoments; the picked one
 * gets its parameters from the customize callback, and their title, text and url go to Android's
 * share sheet, after which the callback hears onComplete.
 */
public class OnekeyShare {

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments"};

    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    /**
     * The stand-in signs in to no platform, so there is nothing to disable.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void show(final Context context) {
        new AlertDialog.Builder(context).setItems(PLATFORMS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform platform = new Platform(PLATFORMS[which]);
                Platform.ShareParams params = new Platform.ShareParams();
                if (customizeCallback != null)
                    customizeCallback.onShare(platform, params);
                HashMap<String, Object> map = params.toMap();
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, (String) map.get("title"))
                        .putExtra(Intent.EXTRA_TEXT, map.get("text") + "\n" + map.get("url"));
                context.startActivity(Intent.createChooser(send, platform.getName()));
                if (callback != null)
                    callback.onComplete(platform, 0, map);
            }
        }).show();
    }
}
