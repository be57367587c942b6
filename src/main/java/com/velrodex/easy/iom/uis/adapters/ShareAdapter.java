/*
 * Shows share targets in a RecyclerView, with each row an icon and a title taken from a
 * `ShareDownload` entry. `ShareViewHolder` gets its views through ButterKnife. Tapping a row's
 * `boot` layout passes that row's position to the `OnItemClickLienter` set by
 * `setOnItemClickLienter`.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.entities.ShareDownload;
import com.yuyh.library.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which is
     * used directly.
     */
    List<ShareDownload> datas = new ArrayList<>();
    OnItemClickLienter onItemClickLienter;
    private Context context;

    public ShareAdapter(List<ShareDownload> data, Context context) {
        this.datas = data;
        this.context = context;
    }

    public void setOnItemClickLienter(OnItemClickLienter onItemClickLienter) {
        this.onItemClickLienter = onItemClickLienter;
    }



    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sharelayout, parent, false);
        return new ShareViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {
        final ShareDownload s = datas.get(position);
        // A new listener is set on every bind, so a reused holder reports the position of its
        // latest bind. `position` is final so the anonymous class can capture it.
        holder.boot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so it may be set after binding.
                onItemClickLienter.Onclick(position);
            }
        });

        GlideUtils.loadImage(context,s.getAppBtnIcon(),holder.img6);
        holder.text6.setText(s.getAppBtnTitle());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img6)
        ImageView img6;
        @BindView(R.id.text6)
        TextView text6;
        @BindView(R.id.boot)
        LinearLayout boot;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // Fills the `@BindView` fields through `ShareAdapter$ShareViewHolder_ViewBinding`.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLienter {
        /**
         * Receives the tapped row's position.
         */
        void Onclick(int pos);
    }

}
