/*
 * Wires PaymentInfoActivity's three EditText fields and its redeem and next handlers to views
 * found by id, and reverses that in unbind. Both buttons use debounced listeners, and unbind may
 * run only once.
 */
package com.privorio.satelku.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorio.satelku.R;

public class PaymentInfoActivity_ViewBinding implements Unbinder {
    private PaymentInfoActivity target;

    /**
     * Each button is kept in its own field so unbind can remove the right listener from each.
     */
    private View view2131558595;
    private View view2131558599;

    @UiThread
    public PaymentInfoActivity_ViewBinding(PaymentInfoActivity target) {
        // The decor view is only a valid root after the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentInfoActivity_ViewBinding(final PaymentInfoActivity target, View source) {
        this.target = target;

        View view;
        target.priceEditText = Utils.findRequiredViewAsType(source, R.id.priceEditText, "field 'priceEditText'", EditText.class);
        target.discountEditText = Utils.findRequiredViewAsType(source, R.id.discountEditText, "field 'discountEditText'", EditText.class);
        target.totalPriceEditText = Utils.findRequiredViewAsType(source, R.id.totalPriceEditText, "field 'totalPriceEditText'", EditText.class);
        // Tapping the redeem button calls redeem on the activity; a missing view with this id
        // makes the constructor throw.
        view = Utils.findRequiredView(source, R.id.redeemButton, "method 'redeem'");
        view2131558595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redeem();
            }
        });
        // The next button is wired the same way, with its own debounced listener, so the two
        // buttons do not share debounce state with each other's handlers.
        view = Utils.findRequiredView(source, R.id.nextButton, "method 'next'");
        view2131558599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentInfoActivity target = this.target;
        // Throws when called again after bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceEditText = null;
        target.discountEditText = null;
        target.totalPriceEditText = null;

        // Both listeners are removed, so neither button keeps the activity reachable after
        // unbinding.
        view2131558595.setOnClickListener(null);
        view2131558595 = null;
        view2131558599.setOnClickListener(null);
        view2131558599 = null;
    }
}
