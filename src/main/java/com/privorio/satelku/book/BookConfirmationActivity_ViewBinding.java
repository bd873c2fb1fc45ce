/*
 * Connects BookConfirmationActivity's TextView fields and its bookNow handler to views found by id
 * under a root view, and reverses that in unbind. The constructor must run after the activity's
 * layout is set, because every lookup is required and throws if a view is missing. unbind clears
 * the fields and the click listener, and may run only once per binding.
 */
package com.privorio.satelku.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorio.satelku.R;

public class BookConfirmationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value is how a second unbind call is
     * detected.
     */
    private BookConfirmationActivity target;

    /**
     * Holds the book-now button so unbind can detach its click listener later.
     */
    private View view2131558555;

    @UiThread
    public BookConfirmationActivity_ViewBinding(BookConfirmationActivity target) {
        // Uses the window's decor view as the search root, so this only works once setContentView
        // has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookConfirmationActivity_ViewBinding(final BookConfirmationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not a TextView, and the quoted
        // string names the field in that error.
        target.operatorTextView = Utils.findRequiredViewAsType(source, R.id.operatorTextView, "field 'operatorTextView'", TextView.class);
        target.originTextView = Utils.findRequiredViewAsType(source, R.id.originTextView, "field 'originTextView'", TextView.class);
        target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.destinationTextView, "field 'destinationTextView'", TextView.class);
        target.passengerCountTextView = Utils.findRequiredViewAsType(source, R.id.passengerCountTextView, "field 'passengerCountTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.hourTextView = Utils.findRequiredViewAsType(source, R.id.hourTextView, "field 'hourTextView'", TextView.class);
        target.seatNumTextView = Utils.findRequiredViewAsType(source, R.id.seatNumTextView, "field 'seatNumTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discountTextView, "field 'discountTextView'", TextView.class);
        target.feeTextView = Utils.findRequiredViewAsType(source, R.id.feeTextView, "field 'feeTextView'", TextView.class);
        target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
        target.paymentTextView = Utils.findRequiredViewAsType(source, R.id.paymentTextView, "field 'paymentTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
        target.passengerTextView = Utils.findRequiredViewAsType(source, R.id.passengerTextView, "field 'passengerTextView'", TextView.class);
        // The button is only looked up and wired, not stored in the activity, because the activity
        // refers to it only through the click handler.
        view = Utils.findRequiredView(source, R.id.bookNowButton, "method 'bookNow'");
        view2131558555 = view;
        // DebouncingOnClickListener ignores further taps until its posted re-enable runs on the
        // main thread, so a quick double tap sends only one booking request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bookNow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookConfirmationActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to views after unbinding.
        target.operatorTextView = null;
        target.originTextView = null;
        target.destinationTextView = null;
        target.passengerCountTextView = null;
        target.dateTextView = null;
        target.hourTextView = null;
        target.seatNumTextView = null;
        target.priceTextView = null;
        target.discountTextView = null;
        target.feeTextView = null;
        target.totalPriceTextView = null;
        target.paymentTextView = null;
        target.nameTextView = null;
        target.emailTextView = null;
        target.phoneTextView = null;
        target.passengerTextView = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // handler.
        view2131558555.setOnClickListener(null);
        view2131558555 = null;
    }
}
