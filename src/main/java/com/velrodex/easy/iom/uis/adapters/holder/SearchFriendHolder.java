/*
 * Caches a result row's avatar, nick and sign views for the adapter to fill. It forwards row taps
 * as positions, so the listener looks up the friend itself.
 */
package com.velrodex.easy.iom.uis.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.uis.adapters.SearchFriendAdpter;

/**
 * A found friend's row; tapping it reports the row's position to the listener.
 */
public class SearchFriendHolder extends RecyclerView.ViewHolder {
    public ImageView head_image;
    public TextView nick;
    public TextView sign;

    public SearchFriendHolder(View itemView, final SearchFriendAdpter.SearchFriendListClickListener listener) {
        super(itemView);
        // The row layout must hold all three ids; a missing one leaves its field null.
        head_image = itemView.findViewById(R.id.head_image);
        nick = itemView.findViewById(R.id.nick);
        sign = itemView.findViewById(R.id.sign);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener taps do nothing. The position is read at tap time, so it
                // follows inserts and removals. It is RecyclerView.NO_POSITION (-1) when the row
                // is not bound, and the listener must allow for that.
                if (listener != null)
                    listener.onSearchItemClick(v, getAdapterPosition());
            }
        });
    }
}
