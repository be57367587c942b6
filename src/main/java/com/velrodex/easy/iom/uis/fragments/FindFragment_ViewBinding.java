/*
 * Wires FindFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's field, and attaches one shared listener to the eleven
 * clickable views. unbind nulls the same fields and detaches those listeners. The constructor must
 * run once the view tree exists, and unbind only once, since a second call throws. Every tap
 * reaches FindFragment.onClick with the tapped view, so that method tells the taps apart by id.
 */
package com.velrodex.easy.iom.uis.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.view.MyWebView;

/**
 * Binds FindFragment's view fields and its onClick handler to the views in source.
 */
public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private FindFragment target;

  /**
   * These keep the clickable views so unbind can detach the listener after the fragment's fields
   * are cleared. httpLayoutClickView has no fragment field, so this reference is its only handle.
   */
  private View circleLayoutClickView;
  private View scanClickView;
  private View nearbyClickView;
  private View yaoyiyaoClickView;
  private View http_layout1ClickView;
  private View http_layout2ClickView;
  private View http_layout3ClickView;
  private View http_layout4ClickView;
  private View http_layout5ClickView;
  private View http_layout6ClickView;
  private View httpLayoutClickView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // Every clickable view shares one debouncing listener, which hands the tap to onClick.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a tap while an earlier one is still being handled, until
      // the re-enable it posts on the view runs. The flag is shared by every view using it, so a
      // quick second tap on any of them is lost.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws IllegalStateException when the id is absent, and quotes the
    // description string in the message.
    view = Utils.findRequiredView(source, R.id.circle_layout, "field 'circleLayout' and method 'onClick'");
    // castView throws IllegalStateException, not ClassCastException, if the layout puts a
    // different view type under this id.
    target.circleLayout = Utils.castView(view, R.id.circle_layout, "field 'circleLayout'", RelativeLayout.class);
    circleLayoutClickView = view;
    view.setOnClickListener(listener);
    // Views without a click handler use findRequiredViewAsType, which does lookup and type check
    // in one step.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_layout, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan_layout, "field 'scan'", LinearLayout.class);
    scanClickView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.nearby_layout, "field 'nearby' and method 'onClick'");
    target.nearby = Utils.castView(view, R.id.nearby_layout, "field 'nearby'", LinearLayout.class);
    nearbyClickView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.yaoyiyao_layout, "field 'yaoyiyao' and method 'onClick'");
    target.yaoyiyao = Utils.castView(view, R.id.yaoyiyao_layout, "field 'yaoyiyao'", LinearLayout.class);
    yaoyiyaoClickView = view;
    view.setOnClickListener(listener);
    // The progress bar and web view get no listener; FindFragment drives them itself.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'myWebView'", MyWebView.class);
    target.find_num = Utils.findRequiredViewAsType(source, R.id.find_num, "field 'find_num'", TextView.class);
    target.find_news = Utils.findRequiredViewAsType(source, R.id.find_news, "field 'find_news'", TextView.class);
    target.imgFriend = Utils.findRequiredViewAsType(source, R.id.img_friend, "field 'imgFriend'", ImageView.class);
    // The six http_layout entries repeat one pattern: a clickable container, then its img and text
    // children with the same number.
    view = Utils.findRequiredView(source, R.id.http_layout1, "field 'http_layout1' and method 'onClick'");
    target.http_layout1 = Utils.castView(view, R.id.http_layout1, "field 'http_layout1'", LinearLayout.class);
    http_layout1ClickView = view;
    view.setOnClickListener(listener);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.http_layout2, "field 'http_layout2' and method 'onClick'");
    target.http_layout2 = Utils.castView(view, R.id.http_layout2, "field 'http_layout2'", LinearLayout.class);
    http_layout2ClickView = view;
    view.setOnClickListener(listener);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.http_layout3, "field 'http_layout3' and method 'onClick'");
    target.http_layout3 = Utils.castView(view, R.id.http_layout3, "field 'http_layout3'", LinearLayout.class);
    http_layout3ClickView = view;
    view.setOnClickListener(listener);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.http_layout4, "field 'http_layout4' and method 'onClick'");
    target.http_layout4 = Utils.castView(view, R.id.http_layout4, "field 'http_layout4'", LinearLayout.class);
    http_layout4ClickView = view;
    view.setOnClickListener(listener);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.http_layout5, "field 'http_layout5' and method 'onClick'");
    target.http_layout5 = Utils.castView(view, R.id.http_layout5, "field 'http_layout5'", LinearLayout.class);
    http_layout5ClickView = view;
    view.setOnClickListener(listener);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.http_layout6, "field 'http_layout6' and method 'onClick'");
    target.http_layout6 = Utils.castView(view, R.id.http_layout6, "field 'http_layout6'", LinearLayout.class);
    http_layout6ClickView = view;
    view.setOnClickListener(listener);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    // The resource id is scorllview while the field is scrollView, so renaming either one means
    // editing this line.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scorllview, "field 'scrollView'", ScrollView.class);
    // Only the click is bound here, so the description names the method alone and the view is kept
    // just in httpLayoutClickView.
    view = Utils.findRequiredView(source, R.id.http_layout, "method 'onClick'");
    httpLayoutClickView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target and clears the field first, so a second call hits the null check and throws.
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from referring to views of a destroyed layout.
    target.circleLayout = null;
    target.rv = null;
    target.scan = null;
    target.nearby = null;
    target.yaoyiyao = null;
    target.progressBar = null;
    target.myWebView = null;
    target.find_num = null;
    target.find_news = null;
    target.imgFriend = null;
    target.http_layout1 = null;
    target.img1 = null;
    target.text1 = null;
    target.http_layout2 = null;
    target.img2 = null;
    target.text2 = null;
    target.http_layout3 = null;
    target.img3 = null;
    target.text3 = null;
    target.http_layout4 = null;
    target.img4 = null;
    target.text4 = null;
    target.http_layout5 = null;
    target.img5 = null;
    target.text5 = null;
    target.http_layout6 = null;
    target.img6 = null;
    target.text6 = null;
    target.scrollView = null;

    // The shared listener captures target, so leaving it on the views would keep the fragment
    // reachable through them.
    circleLayoutClickView.setOnClickListener(null);
    circleLayoutClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    nearbyClickView.setOnClickListener(null);
    nearbyClickView = null;
    yaoyiyaoClickView.setOnClickListener(null);
    yaoyiyaoClickView = null;
    http_layout1ClickView.setOnClickListener(null);
    http_layout1ClickView = null;
    http_layout2ClickView.setOnClickListener(null);
    http_layout2ClickView = null;
    http_layout3ClickView.setOnClickListener(null);
    http_layout3ClickView = null;
    http_layout4ClickView.setOnClickListener(null);
    http_layout4ClickView = null;
    http_layout5ClickView.setOnClickListener(null);
    http_layout5ClickView = null;
    http_layout6ClickView.setOnClickListener(null);
    http_layout6ClickView = null;
    // httpLayout has no fragment field, so detaching its listener is its whole cleanup.
    httpLayoutClickView.setOnClickListener(null);
    httpLayoutClickView = null;
  }
}
