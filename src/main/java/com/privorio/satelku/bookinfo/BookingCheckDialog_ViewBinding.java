/*
 * Wires BookingCheckDialog to its views. The code field is assigned, and the back and done buttons
 * call the dialog's back and done through debouncing click listeners, which drop a click that
 * arrives too soon after the previous one. The button views are kept so unbind can remove those
 * listeners.
 */
package com.privorio.satelku.bookinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorio.satelku.R;

public class BookingCheckDialog_ViewBinding implements Unbinder {
  private BookingCheckDialog target;

  private View backButtonView;
  private View doneButtonView;

  @UiThread
  public BookingCheckDialog_ViewBinding(final BookingCheckDialog target, View source) {
    this.target = target;

    View view;
    target.bookingCodeEditText = Utils.findRequiredViewAsType(source, R.id.bookingCodeEditText, "field 'bookingCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'done'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingCodeEditText = null;

    // Removing the listeners stops a late click from calling into a released dialog.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
