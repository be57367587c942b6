/*
 * Connects SetFragment's @BindView fields and its @OnClick handler to the inflated layout. The
 * constructor looks up each id in the source view, casts it into the matching field on the
 * fragment, and for clickable ids attaches a debouncing listener that forwards to target.onClick.
 * It keeps its own reference to each clicked view so that unbind can detach the listeners. unbind
 * nulls every field it set on the fragment, and it may run only once.
 */
package com.velrodex.easy.iom.uis.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodex.easy.iom.R;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its clearing is what makes a second unbind fail.
   */
  private SetFragment target;

  /**
   * The thirteen clickable views, held here because three of them (circle layout, feedback, share)
   * have no field on the fragment from which unbind could reach them.
   */
  private View nickClickView;
  private View headImageClickView;
  private View twoDimensionCodeClickView;
  private View privacyClickView;
  private View versionClickView;
  private View aboutOurClickView;
  private View realNameApproveClickView;
  private View myWalletClickView;
  private View linearNickClickView;
  private View colactionClickView;
  private View circleLayoutClickView;
  private View fankuiClickView;
  private View sharelayoutClickView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type throws at once, naming the
   * field or method in the message.
   */
  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message. It records that this view serves
    // both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.nick, "field 'nick' and method 'onClick'");
    target.nick = Utils.castView(view, R.id.nick, "field 'nick'", TextView.class);
    nickClickView = view;
    // Debouncing drops a rapid repeat click, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the ID text are bound without a listener.
    target.userIdText = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", ImageView.class);
    headImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_dimension_code, "field 'twoDimensionCode' and method 'onClick'");
    target.twoDimensionCode = Utils.castView(view, R.id.two_dimension_code, "field 'twoDimensionCode'", ImageView.class);
    twoDimensionCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", LinearLayout.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", LinearLayout.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_our, "field 'aboutOur' and method 'onClick'");
    target.aboutOur = Utils.castView(view, R.id.about_our, "field 'aboutOur'", LinearLayout.class);
    aboutOurClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_approve, "field 'realNameApprove' and method 'onClick'");
    target.realNameApprove = Utils.castView(view, R.id.real_name_approve, "field 'realNameApprove'", LinearLayout.class);
    realNameApproveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "field 'myWallet' and method 'onClick'");
    target.myWallet = Utils.castView(view, R.id.my_wallet, "field 'myWallet'", LinearLayout.class);
    myWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_nick, "field 'linearNick' and method 'onClick'");
    target.linearNick = Utils.castView(view, R.id.linear_nick, "field 'linearNick'", LinearLayout.class);
    linearNickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge and both share-row views are bound without listeners. The share tap comes from
    // sharelayout below.
    target.tvisauth = Utils.findRequiredViewAsType(source, R.id.tv_isauth, "field 'tvisauth'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.colaction_layout, "field 'colaction' and method 'onClick'");
    target.colaction = Utils.castView(view, R.id.colaction_layout, "field 'colaction'", LinearLayout.class);
    colactionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next three ids are click sources only. No fragment field receives them, so only this
    // class holds them.
    view = Utils.findRequiredView(source, R.id.circle_layout, "method 'onClick'");
    circleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui, "method 'onClick'");
    fankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharelayout, "method 'onClick'");
    sharelayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragment target = this.target;
    // A second call finds target already null and throws instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work so that even a call that fails partway counts as done.
    this.target = null;

    // Nulls the fourteen fragment fields so that the fragment stops holding the old view tree.
    // Fragment code running after unbind will see null views.
    target.nick = null;
    target.userIdText = null;
    target.headImage = null;
    target.twoDimensionCode = null;
    target.privacy = null;
    target.version = null;
    target.aboutOur = null;
    target.realNameApprove = null;
    target.myWallet = null;
    target.linearNick = null;
    target.tvisauth = null;
    target.tvShare = null;
    target.imgShare = null;
    target.colaction = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the fragment.
    nickClickView.setOnClickListener(null);
    nickClickView = null;
    headImageClickView.setOnClickListener(null);
    headImageClickView = null;
    twoDimensionCodeClickView.setOnClickListener(null);
    twoDimensionCodeClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    aboutOurClickView.setOnClickListener(null);
    aboutOurClickView = null;
    realNameApproveClickView.setOnClickListener(null);
    realNameApproveClickView = null;
    myWalletClickView.setOnClickListener(null);
    myWalletClickView = null;
    linearNickClickView.setOnClickListener(null);
    linearNickClickView = null;
    colactionClickView.setOnClickListener(null);
    colactionClickView = null;
    circleLayoutClickView.setOnClickListener(null);
    circleLayoutClickView = null;
    fankuiClickView.setOnClickListener(null);
    fankuiClickView = null;
    sharelayoutClickView.setOnClickListener(null);
    sharelayoutClickView = null;
  }
}
