/*
 * Counterpart of FindFragment's binding with two required lookups and no click handling, so unbind
 * only has to clear the two fields.
 */
package com.velrodex.easy.iom.uis.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.view.MyWebView;

/**
 * Binds ShangchenFragment's progress bar and web view to the views in source.
 */
public class ShangchenFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ShangchenFragment target;

  @UiThread
  public ShangchenFragment_ViewBinding(final ShangchenFragment target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException at bind time if the id is missing or holds another
    // view type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangchenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so ShangchenFragment drops its references to views of a destroyed layout.
    target.progressBar = null;
    target.webview = null;
  }
}
