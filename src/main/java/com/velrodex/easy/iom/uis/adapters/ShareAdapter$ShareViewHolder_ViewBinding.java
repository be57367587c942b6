/*
 * Binds a `ShareViewHolder`'s fields to views in its row. The constructor looks up `img6`, `text6`
 * and `boot` by id, requiring each to exist with the given type, and `unbind` clears them again.
 */
package com.velrodex.easy.iom.uis.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrodex.easy.iom.R;

public class ShareAdapter$ShareViewHolder_ViewBinding implements Unbinder {
  private ShareAdapter.ShareViewHolder target;

  @UiThread
  public ShareAdapter$ShareViewHolder_ViewBinding(ShareAdapter.ShareViewHolder target, View source) {
    this.target = target;

    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.boot = Utils.findRequiredViewAsType(source, R.id.boot, "field 'boot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.ShareViewHolder target = this.target;
    // A second `unbind` call fails here because `target` was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img6 = null;
    target.text6 = null;
    target.boot = null;
  }
}
