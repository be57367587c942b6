/*
 * Lists friend search results in a RecyclerView, binding each `ImFriendEntivity`'s head image,
 * name and sign into an `item_search_friend` row. The list comes from the constructor or from
 * `refresh`, which replaces it and redraws everything. Click handling is delegated to
 * `SearchFriendHolder`, which receives the listener set through `setItemClickListener`.
 */
package com.velrodex.easy.iom.uis.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.entities.ImFriendEntivity;
import com.velrodex.easy.iom.uis.adapters.holder.SearchFriendHolder;
import com.yuyh.library.utils.GlideUtils;

import java.util.List;

public   class SearchFriendAdpter extends RecyclerView.Adapter<SearchFriendHolder>{

    private Context context;
    private SearchFriendListClickListener mItemClickListener;
    private List<ImFriendEntivity> mFriendEntivities;

    public SearchFriendAdpter(Context context, List<ImFriendEntivity> friendEntivities) {
        this.context=context;
        mFriendEntivities=friendEntivities;
    }

    public SearchFriendAdpter(Context context) {
        this.context=context;
    }

    public void refresh(List<ImFriendEntivity> mFriendEntivities) {
        this.mFriendEntivities = mFriendEntivities;
        notifyDataSetChanged();
    }


    /**
     * The listener is handed to each holder as it is created, so holders made before this call
     * keep the earlier value.
     */
    public void setItemClickListener(SearchFriendListClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public SearchFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, and `onBindViewHolder` then uses
        // it for image loading.
        context=parent.getContext();
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_friend,
                parent, false);
        return new SearchFriendHolder(root,mItemClickListener);
    }




    @Override
    public void onBindViewHolder(SearchFriendHolder holder, final int position) {
        GlideUtils.loadHeadCircularImage(context,mFriendEntivities.get(position).getHeadUrl(),holder.head_image);
        holder.nick.setText(mFriendEntivities.get(position).getName());
        holder.sign.setText(mFriendEntivities.get(position).getSign());
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the one-argument constructor, counts as empty.
        return mFriendEntivities != null ? mFriendEntivities.size() : 0;
    }

    /**
     * Receives the clicked view and its row position.
     */
    public interface SearchFriendListClickListener{
        void onSearchItemClick(View v,int pos);
    }
}
