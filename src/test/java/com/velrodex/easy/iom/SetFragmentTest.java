/*
 * Robolectric tests for the settings tab. They check the header built from the stored user and the
 * screens and toasts its rows lead to. The QR screen's bitmap is decoded with ZXing to the person
 * code "a_10001", the same "a_" form that the discover tab's scan routes to friend details. The
 * share dialog is checked too, as is the EventBus profile update that changes both the header and
 * the stored user.
 */
package com.velrodex.easy.iom;

import static com.velrodex.easy.iom.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrodex.easy.iom.entities.EventEntity;
import com.velrodex.easy.iom.entities.UserEntivity;
import com.velrodex.easy.iom.uis.activities.MainActivity;
import com.velrodex.easy.iom.uis.fragments.SetFragment;
import com.velrodex.easy.iom.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {

    /**
     * The avatar URL the test expects for the signed-in user.
     */
    private static final String HEAD = "file:///android_asset/head.png";

    /**
     * The tab button is tapped first so the settings fragment is shown before its view is read.
     */
    private View settings(MainActivity activity) {
        tap(activity.findViewById(R.id.tab_set));
        return tab(activity, SetFragment.class).getView();
    }

    @Test
    public void headerShowsTheSignedInUser() throws Exception {
        View set = settings(start());
        assertEquals("林小满", text(set, R.id.nick));
        assertEquals("ID：10001", text(set, R.id.user_id));
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_isauth).getVisibility());
        assertEquals(HEAD, glideModel((ImageView) set.findViewById(R.id.head_image)));
        assertEquals("分享应用", text(set, R.id.tv_share));
        assertEquals("file:///android_asset/share_app.png", glideModel((ImageView) set.findViewById(R.id.img_share)));

        // Saving a user with an empty name and isAuth 0 and then restarting makes the nick fall
        // back to the id and hides the badge with GONE.
        json("{'id':10001,'name':'','headUrl':'" + HEAD + "','isAuth':0}", UserEntivity.class).save();
        set = settings(start());
        assertEquals("10001", text(set, R.id.nick));
        assertEquals(View.GONE, set.findViewById(R.id.tv_isauth).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        View set = settings(start());
        // The avatar, the nick and linear_nick all open the same profile screen.
        int[] rows = {R.id.about_our, R.id.head_image, R.id.nick, R.id.linear_nick, R.id.colaction_layout, R.id.circle_layout, R.id.my_wallet, R.id.privacy, R.id.fankui};
        String[] titles = {"关于我们", "个人信息", "个人信息", "个人信息", "收藏", "我的朋友圈", "我的钱包", "隐私", "意见反馈"};
        for (int i = 0; i < rows.length; i++) {
            tap(set.findViewById(rows[i]));
            Intent intent = nextStarted();
            assertEquals(titles[i], open(intent).getTitle());
            if (rows[i] == R.id.fankui)
                assertEquals(11, intent.getIntExtra("tag", 0));
        }
        tap(set.findViewById(R.id.real_name_approve));
        assertEquals("实名认证暂未开放", ShadowToast.getTextOfLatestToast());
        tap(set.findViewById(R.id.version));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Neither toast row starts a screen.
        assertNull(nextStarted());
    }

    @Test
    public void qrCodeShowsTheAvatarAndThePersonCode() throws Exception {
        tap(settings(start()).findViewById(R.id.two_dimension_code));
        Intent intent = nextStarted();
        assertEquals(HEAD, intent.getStringExtra("img"));
        Activity qr = open(intent);
        assertEquals("我的二维码", qr.getTitle());
        ViewGroup layout = content(qr);
        assertEquals(HEAD, glideModel((ImageView) layout.getChildAt(0)));
        // The QR code is read back from the ImageView's bitmap pixels and decoded, so the check
        // covers what is actually drawn.
        Bitmap code = ((BitmapDrawable) ((ImageView) layout.getChildAt(1)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("a_10001", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void shareRowSharesTheApp() {
        tap(settings(start()).findViewById(R.id.sharelayout));
        // Item 1 is the second option in the share dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("下载应用", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("扫码或点击链接下载\nhttps://www.example.com/download", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void profileEventUpdatesAndStoresTheUser() throws Exception {
        // Clearing the default EventBus instance drops subscribers left by earlier tests, so the
        // post reaches only this activity. getDefault then builds a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance"); // drops earlier tests' tabs
        bus.setAccessible(true);
        bus.set(null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View set = settings(controller.get());
        // A type 4 event leaves the name unchanged.
        EventBus.getDefault().post(json("{'type':'4','groupcontent':'{}'}", EventEntity.class));
        assertEquals("林小满", text(set, R.id.nick));

        // A type 3 event carries the new profile as a JSON string inside groupcontent.
        EventBus.getDefault().post(json("{'type':'3','groupcontent':'{\\'name\\':\\'小满\\',\\'headUrl\\':\\'new.png\\',"
                + "\\'city\\':\\'苏州\\',\\'sex\\':\\'男\\',\\'sign\\':\\'嗨\\',\\'province\\':\\'江苏\\'}'}", EventEntity.class));
        assertEquals("小满", text(set, R.id.nick));
        assertEquals("new.png", glideModel((ImageView) set.findViewById(R.id.head_image)));
        UserEntivity stored = ToolsUtils.getUser();
        // All five fields of the event must reach the stored user.
        assertEquals("苏州 男 嗨 江苏 new.png", stored.getCity() + " " + stored.getSex() + " " + stored.getSign() + " " + stored.getProvince() + " " + stored.getHeadUrl());

        controller.pause().resume();
        // After pause and resume the new name still shows, so the update must be stored, not only
        // displayed.
        assertEquals("小满", text(set, R.id.nick));
    }
}
