/*
 * Robolectric tests for five list adapters. Each test builds rows from JSON text and lays the list
 * out at a fixed size, so the row views exist as children. It then checks the texts, Glide models
 * and visibility in those rows, along with the positions reported by taps. The clicked array
 * records the position the last listener reported. setUp sets UTC as the default zone before each
 * test, so formatted times equal TIME on any machine. The wallet test calls getView on a ListView
 * adapter directly instead of laying out a list.
 */
package com.velrodex.easy.iom;

import static com.velrodex.easy.iom.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodex.easy.iom.entities.GroupEntivity;
import com.velrodex.easy.iom.entities.ImFriendEntivity;
import com.velrodex.easy.iom.entities.RedPacketUserEntivity;
import com.velrodex.easy.iom.entities.ShareDownload;
import com.velrodex.easy.iom.entities.WalletDetailsEntity;
import com.velrodex.easy.iom.uis.adapters.RedPackageDetailsAdapter;
import com.velrodex.easy.iom.uis.adapters.SearchFriendAdpter;
import com.velrodex.easy.iom.uis.adapters.SectionalizationManagerAdpter;
import com.velrodex.easy.iom.uis.adapters.ShareAdapter;
import com.velrodex.easy.iom.uis.adapters.WalletDetailsAdatper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * The test expects this string for createTime 1700000000000. It holds only under the UTC
     * default set in setUp.
     */
    private static final String TIME = "2023-11-14 22:13"; // 1700000000000 in UTC

    private Activity activity;
    /**
     * A one-element array, because the listener lambdas cannot assign a captured local. -1 means
     * no tap has been reported yet.
     */
    private final int[] clicked = {-1};

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * A RecyclerView creates row views only during layout, so without layOut the list would have
     * no children to check.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);
        return list;
    }

    /**
     * Measures the list at exactly 480x800 and lays it out. Callers run this again after each
     * refresh so new data is bound to child views.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void redPackageRowsMarkOnlyTheLuckiest() throws Exception {
        RedPackageDetailsAdapter adapter = new RedPackageDetailsAdapter(activity);
        RecyclerView list = show(adapter);
        // No rows exist before refresh is called.
        assertEquals(0, list.getChildCount());
        List<RedPacketUserEntivity> rows = Arrays.asList(json("[{'isZui':'1','name':'阿青','createTime':'1700000000000','amount':'3.20','headUrl':'a.png'},"
                + "{'name':'小林','createTime':'1700000000000','amount':'0.80','headUrl':'b.png'}]", RedPacketUserEntivity[].class));
        adapter.refresh(rows);
        layOut(list);
        View first = list.getChildAt(0);
        assertEquals("阿青 " + TIME + " 3.20", text(first, R.id.nick_name) + " " + text(first, R.id.receive_time) + " " + text(first, R.id.receive_money));
        assertEquals("a.png", glideModel((ImageView) first.findViewById(R.id.head_img)));
        assertEquals(View.VISIBLE, first.findViewById(R.id.linear_zuijia).getVisibility());
        // The second row has no isZui value, and the test expects its marker to be INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.linear_zuijia).getVisibility());

        // After the order is swapped, the same first view is reused (assertSame) and its marker is
        // hidden. Binding must therefore reset the marker on every row, not only show it on the
        // row that has it.
        adapter.refresh(Arrays.asList(rows.get(1), rows.get(0)));
        layOut(list);
        assertSame(first, list.getChildAt(0));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.linear_zuijia).getVisibility());
    }

    @Test
    public void searchFriendRowsShowAndReportTaps() throws Exception {
        SearchFriendAdpter adapter = new SearchFriendAdpter(activity);
        adapter.setItemClickListener((v, pos) -> clicked[0] = pos);
        RecyclerView list = show(adapter);
        assertEquals(0, list.getChildCount());
        adapter.refresh(Arrays.asList(json("[{'name':'阿青','sign':'你好','headUrl':'a.png'},{'name':'小林','sign':'在忙','headUrl':'b.png'}]", ImFriendEntivity[].class)));
        layOut(list);
        View second = list.getChildAt(1);
        assertEquals("小林 在忙", text(second, R.id.nick) + " " + text(second, R.id.sign));
        assertEquals("b.png", glideModel((ImageView) second.findViewById(R.id.head_image)));
        // A tap on the whole second row reports position 1.
        second.performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void groupRowsShowTheirNameAndReportDeletes() {
        SectionalizationManagerAdpter adapter = new SectionalizationManagerAdpter(activity,
                Arrays.asList(json("[{'name':'家人'},{'name':'同事'}]", GroupEntivity[].class)));
        adapter.setItemClickListener((v, pos) -> clicked[0] = pos);
        View second = show(adapter).getChildAt(1);
        assertEquals("同事", text(second, R.id.group_name));
        // Here the delete button, not the row, is what reports the position.
        second.findViewById(R.id.delete_group).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void shareRowsShowAndReportTaps() throws Exception {
        ShareAdapter adapter = new ShareAdapter(Arrays.asList(json("[{'appBtnIcon':'a.png','appBtnTitle':'邀请好友'},{'appBtnIcon':'b.png','appBtnTitle':'分享'}]", ShareDownload[].class)), activity);
        // This listener receives only a position, not a view.
        adapter.setOnItemClickLienter(pos -> clicked[0] = pos);
        View second = show(adapter).getChildAt(1);
        assertEquals("分享", text(second, R.id.text6));
        assertEquals("b.png", glideModel((ImageView) second.findViewById(R.id.img6)));
        second.findViewById(R.id.boot).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void walletRowsComeNewestFirstWithDirectionAndKind() {
        List<WalletDetailsEntity> rows = new ArrayList<>();
        // moneyType runs from 1 to 8, and only type 1 has moneyDirect 1; all the others have 2.
        for (int type = 1; type <= 8; type++)
            rows.add(json("{'occurTime':'1700000000000','moneyDirect':'" + (type == 1 ? 1 : 2) + "','amount':'5','content':'阿青','moneyType':'" + type + "'}", WalletDetailsEntity.class));
        ListView list = new ListView(activity);
        WalletDetailsAdatper adapter = new WalletDetailsAdatper(rows, activity);
        list.setAdapter(adapter);
        // All rows share one occurTime, and position i shows the row with moneyType 8 - i, so the
        // list comes back reversed. Position 7 is therefore type 1.
        String[] kinds = {"转账退回", "红包退回", "阿青 转账给你", "转账给 阿青", "来自 阿青 的红包", "发红包", "提现", "充值"};
        for (int i = 0; i < kinds.length; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(kinds[i], text(row, R.id.money_type));
            assertEquals(TIME, text(row, R.id.time));
            TextView money = row.findViewById(R.id.money);
            // Only position 7, the moneyDirect 1 row, shows "+5 元" in green. Every other row shows
            // "-5 元" in black.
            assertEquals(i == 7 ? "+5 元" : "-5 元", money.getText().toString());
            assertEquals(i == 7 ? Color.parseColor("#1AAD19") : Color.BLACK, money.getCurrentTextColor());
        }
    }
}
