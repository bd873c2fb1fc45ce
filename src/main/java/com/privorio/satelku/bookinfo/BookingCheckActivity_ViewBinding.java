/*
 * Ties BookingCheckActivity's nine summary labels to their views and later detaches them. Binding
 * happens in a constructor and release in unbind, which may run only once. The ids looked up must
 * match those in the activity's layout.
 */
package com.privorio.satelku.bookinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privorio.satelku.R;

public class BookingCheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the bindings as already released.
   */
  private BookingCheckActivity target;

  @UiThread
  public BookingCheckActivity_ViewBinding(BookingCheckActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingCheckActivity_ViewBinding(BookingCheckActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails here with the quoted field name in the
    // error.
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
    // The target is read into a local and the field is nulled first, so a second unbind throws
    // rather than running twice.
    BookingCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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
