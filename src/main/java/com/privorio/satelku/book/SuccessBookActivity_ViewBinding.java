/*
 * Connects the nine label fields of SuccessBookActivity to their views by id and releases them
 * again. The constructors fill the fields, and unbind clears them exactly once. After unbind the
 * activity must not touch the labels.
 */
package com.privorio.satelku.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privorio.satelku.R;

public class SuccessBookActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what lets unbind detect a second call.
   */
  private SuccessBookActivity target;

  @UiThread
  public SuccessBookActivity_ViewBinding(SuccessBookActivity target) {
    // Searches the activity's whole window, so setContentView must already have run and every id
    // must exist in that content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessBookActivity_ViewBinding(SuccessBookActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or is not a TextView; the quoted field
    // name is what the error message reports.
    target.paymentCodeTextView = Utils.findRequiredViewAsType(source, R.id.paymentCodeTextView, "field 'paymentCodeTextView'", TextView.class);
    target.bookingCodeTextView = Utils.findRequiredViewAsType(source, R.id.bookingCodeTextView, "field 'bookingCodeTextView'", TextView.class);
    target.ticketPriceTextView = Utils.findRequiredViewAsType(source, R.id.ticketPriceTextView, "field 'ticketPriceTextView'", TextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discountTextView, "field 'discountTextView'", TextView.class);
    target.feeTextView = Utils.findRequiredViewAsType(source, R.id.feeTextView, "field 'feeTextView'", TextView.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.paymentMethodTextView, "field 'paymentMethodTextView'", TextView.class);
    target.paymentLimitTextView = Utils.findRequiredViewAsType(source, R.id.paymentLimitTextView, "field 'paymentLimitTextView'", TextView.class);
    target.paymentDescTextView = Utils.findRequiredViewAsType(source, R.id.paymentDescTextView, "field 'paymentDescTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so a repeated unbind hits the
    // IllegalStateException instead of clearing again.
    SuccessBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCodeTextView = null;
    target.bookingCodeTextView = null;
    target.ticketPriceTextView = null;
    target.discountTextView = null;
    target.feeTextView = null;
    target.totalPriceTextView = null;
    target.paymentMethodTextView = null;
    target.paymentLimitTextView = null;
    target.paymentDescTextView = null;
  }
}
