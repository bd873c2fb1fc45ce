/*
 * ButterKnife.bind in SeatActivity builds this class to fill the activity's view fields and send
 * okButton and backButton clicks to okClicked and backClicked; unbind later clears the fields and
 * listeners. Construction has to follow setContentView, since every view is looked up in the
 * current layout.
 */
package com.privorio.satelku.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorio.satelku.R;

public class SeatActivity_ViewBinding implements Unbinder {
  private SeatActivity target;

  private View view2131558536;

  private View view2131558608;

  @UiThread
  public SeatActivity_ViewBinding(SeatActivity target) {
    // Uses the window's decor view as root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatActivity_ViewBinding(final SeatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is absent, so a layout missing any
    // of these views stops the activity at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", FrameLayout.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
    target.barTimer = Utils.findRequiredViewAsType(source, R.id.barTimer, "field 'barTimer'", ProgressBar.class);
    target.textTimer = Utils.findRequiredViewAsType(source, R.id.timerTextView, "field 'textTimer'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.okButton, "method 'okClicked'");
    // The view is kept so unbind can detach the listener set on it.
    view2131558536 = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a quick double tap calls okClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backClicked'");
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.priceTextView = null;
    target.bottomLayout = null;
    target.totalPriceTextView = null;
    target.barTimer = null;
    target.textTimer = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references to target through the click handlers.
    view2131558536.setOnClickListener(null);
    view2131558536 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;
  }
}
