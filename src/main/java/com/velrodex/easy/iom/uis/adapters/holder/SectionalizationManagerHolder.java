/*
 * Holds a group row's name view and its delete control. Only the delete control listens, so taps
 * elsewhere on the row report nothing.
 */
package com.velrodex.easy.iom.uis.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.uis.adapters.SectionalizationManagerAdpter;

/**
 * A group's row; tapping its delete reports the row's position to the listener.
 */
public class SectionalizationManagerHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public View delete;

    public SectionalizationManagerHolder(View itemView, final SectionalizationManagerAdpter.SectionalizationManagerListClickListener listener) {
        super(itemView);
        name = itemView.findViewById(R.id.group_name);
        delete = itemView.findViewById(R.id.delete_group);
        // The layout must contain delete_group, since a missing view makes this call throw.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener ignores the tap. The position is read when tapped and can be
                // RecyclerView.NO_POSITION (-1) during a layout change, so the listener must check
                // it before indexing the list.
                if (listener != null)
                    listener.onDeleteGroupClick(v, getAdapterPosition());
            }
        });
    }
}
