/*
 * Shows wallet transaction history in a `BaseAdapter`, in the reverse of the order given.
 * `getView` reuses rows through a tagged `ViewHolder`. It then formats each entry's time, a signed
 * amount with a colour, and a description chosen by `moneyType`, some of which are built from the
 * entry's content.
 */
package com.velrodex.easy.iom.uis.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.entities.WalletDetailsEntity;
import com.yuyh.library.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsAdatper extends BaseAdapter {
    private List<WalletDetailsEntity> data;
    private LayoutInflater inflater;
    private static final String TAG = "WalletDetailsAdatper";
    private Context mContext;

    /**
     * Null input becomes an empty list. The caller's list is copied rather than kept, so later
     * changes to it do not show here.
     */
    public WalletDetailsAdatper(List<WalletDetailsEntity> data, Context context) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // store the entries in reverse order
        this.data = new ArrayList<>();
        // Inserting each element at index 0 reverses the order. For input [A, B, C] the copy
        // becomes [A], then [B, A], then [C, B, A].
        for (int i = 0, len = data.size(); i < len; i++) {
            this.data.add(0, data.get(i));
        }
        this.inflater = LayoutInflater.from(context);
        mContext = context;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public WalletDetailsEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row's place and not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its holder stored as the tag only when there is no view to
        // recycle; otherwise the holder from the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_details, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WalletDetailsEntity entity = getItem(position);
        // `occurTime` is a numeric string that is parsed to a Long and formatted by
        // `TimeUtil.getAllTime`.
        String allTime = TimeUtil.getAllTime(Long.valueOf(entity.getOccurTime()));
        holder.time.setText(allTime);

        // A `moneyDirect` of "1" gives a plus sign: an amount of "5" shows as "+5 元" in
        // `headgreen`. Any other value gives "-5 元" in black.
        if (entity.getMoneyDirect().equals("1")) {
            holder.money.setText("+" + entity.getAmount() + " 元");
            holder.money.setTextColor(parent.getContext().getResources().getColor(R.color.headgreen));
        } else {
            holder.money.setText("-" + entity.getAmount()  + " 元");
            holder.money.setTextColor(parent.getContext().getResources().getColor(R.color.black));
        }
        String name = entity.getContent();
        // `moneyType` is parsed to an int. Types 1–3, 7 and 8 use fixed strings, while 4–6 build
        // text around the content. For example, type 5 with content "N" gives the `transfer_to`
        // string followed by " N".
        switch (Integer.valueOf(entity.getMoneyType())) {
            case 1:
                holder.moneyType.setText(R.string.recharge);
                break;
            case 2:
                holder.moneyType.setText(R.string.withdraw);
                break;
            case 3:
                holder.moneyType.setText(R.string.send_red_package);
                break;
            case 4:
                String into_red_package = mContext.getString(R.string.from) + " " + name + " " + mContext.getString(R.string.de_red_package);
                holder.moneyType.setText(into_red_package);
                break;
            case 5:
                String transfer_to = mContext.getString(R.string.transfer_to) + " " + name;
                holder.moneyType.setText(transfer_to);
                break;
            case 6:
                String transfer_to_you = name + " " + mContext.getString(R.string.transfer_to_you);
                holder.moneyType.setText(transfer_to_you);
                break;
            case 7:
                holder.moneyType.setText(R.string.red_package_back);
                break;
            case 8:
                holder.moneyType.setText(R.string.transfer_back);
                break;
        }
        return convertView;
    }

    /**
     * Holds the three text views, found once per inflated row and kept as the row's tag.
     */
    private class ViewHolder {
        public ViewHolder(View convertView) {
            moneyType = convertView.findViewById(R.id.money_type);
            time = convertView.findViewById(R.id.time);
            money = convertView.findViewById(R.id.money);
        }

        TextView moneyType;
        TextView time;
        TextView money;
    }
}
