/*
 * Shows the people who received a red packet in a RecyclerView. `refresh` swaps in a new list and
 * asks for a full redraw. `onCreateViewHolder` inflates `item_receive_red_package_people`, and
 * `onBindViewHolder` fills each row with the name, a formatted receive time, the amount and a
 * circular head image. The list starts unset, so `getItemCount` reports zero until `refresh` is
 * first called.
 */
package com.velrodex.easy.iom.uis.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.entities.RedPacketUserEntivity;
import com.yuyh.library.utils.GlideUtils;
import com.yuyh.library.utils.TimeUtil;

import java.util.List;

public class RedPackageDetailsAdapter extends RecyclerView.Adapter<RedPackageDetailsAdapter.ViewHolder> {

    /**
     * Held by reference from `refresh` and null until then.
     */
    private List<RedPacketUserEntivity> data;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Keeps the context for image loading and builds one inflater that is reused for every row.
     */
    public RedPackageDetailsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void refresh(List<RedPacketUserEntivity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_receive_red_package_people, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedPacketUserEntivity entivity = data.get(position);
        // Only the exact string "1" shows the `linear_zuijia` block, while null or any other value
        // hides it. The else branch is needed because rows are reused, and `INVISIBLE` keeps the
        // row's layout space.
        if (entivity.getIsZui()!=null && entivity.getIsZui().equals("1") ){
            holder.linear_zuijia.setVisibility(View.VISIBLE);
        }else {
            holder.linear_zuijia.setVisibility(View.INVISIBLE);
        }
        holder.nickName.setText(entivity.getName());
        // `createTime` is a numeric string that is parsed to a long and then formatted by
        // `TimeUtil.getAllTime`.
        String allTime = TimeUtil.getAllTime(Long.parseLong(entivity.getCreateTime()));
        holder.receiveTime.setText(allTime);
        holder.receiveMoney.setText(entivity.getAmount());

        GlideUtils.loadCircleImage(context,
                entivity.getHeadUrl(),
                holder.headImg);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the row's views once, so binding avoids repeated `findViewById` calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nickName;
        TextView receiveTime;
        TextView receiveMoney;
        LinearLayout linear_zuijia;

        public ViewHolder(View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.head_img);
            nickName = itemView.findViewById(R.id.nick_name);
            receiveTime = itemView.findViewById(R.id.receive_time);
            receiveMoney = itemView.findViewById(R.id.receive_money);
            linear_zuijia=itemView.findViewById(R.id.linear_zuijia);
        }
    }
}
