/*
 * Lists groups for management in a RecyclerView, showing only each `GroupEntivity`'s name in an
 * `item_sectionalization_manager` row. Data comes from the constructor or from `refresh`, which
 * replaces the list and redraws everything. Delete clicks are handled by
 * `SectionalizationManagerHolder`, which is given the listener when it is created.
 */
package com.velrodex.easy.iom.uis.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.entities.GroupEntivity;
import com.velrodex.easy.iom.uis.adapters.holder.SectionalizationManagerHolder;

import java.util.List;

public class SectionalizationManagerAdpter extends RecyclerView.Adapter<SectionalizationManagerHolder>{

    private Context context;
    private SectionalizationManagerListClickListener mItemClickListener;
    private List<GroupEntivity> mGroupEntivities;

    public SectionalizationManagerAdpter(Context context, List<GroupEntivity> groupEntivities) {
        this.context=context;
        mGroupEntivities=groupEntivities;
    }

    public SectionalizationManagerAdpter(Context context) {
        this.context=context;
    }

    public void refresh(List<GroupEntivity> mGroupEntivities) {
        this.mGroupEntivities = mGroupEntivities;
        notifyDataSetChanged();
    }


    /**
     * Set this before the list is shown, because each holder captures the listener at creation.
     */
    public void setItemClickListener(SectionalizationManagerListClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public SectionalizationManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent, overwriting the constructor's value.
        context=parent.getContext();
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sectionalization_manager,
                parent, false);
        return new SectionalizationManagerHolder(root,mItemClickListener);
    }




    @Override
    public void onBindViewHolder(SectionalizationManagerHolder holder, final int position) {
        holder.name.setText(mGroupEntivities.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The count is zero rows until a list is supplied.
        return mGroupEntivities != null ? mGroupEntivities.size() : 0;
    }

/**
 * Called with the clicked view and the row position when a group's delete action is triggered.
 */
public interface SectionalizationManagerListClickListener{
    void onDeleteGroupClick(View v, int pos);
}
}
