/*
 * Binds MainActivity's five text views and its GifImageView from a root view, and routes taps on
 * ten views to the matching MainActivity methods. The constructor looks up each view by id, stores
 * the views on the target's fields, and keeps its own reference to every clickable view in a
 * view7f… field. unbind() later uses those references to remove each listener and clear both sets
 * of fields. Construct once per layout and call unbind at most once, since a second call throws.
 */
package com.privorio.satelku.bookinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorio.satelku.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the activity and the ten clickable views between binding and unbind; the target field
 * doubles as the "still bound" flag.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090054;

  private View view7f090050;

  private View view7f09005f;

  private View view7f090060;

  private View view7f090059;

  private View view7f090056;

  private View view7f09005b;

  private View view7f090063;

  private View view7f090051;

  private View view7f090057;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root so any id in the activity layout is found;
    // setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

	// One local is reused for each clickable view before its reference is copied into its own
	// field.
	View view;
    // A missing id raises an exception whose message includes the quoted description, so the
    // activity fails at bind time rather than later with a null field.
    target.asalTextView = Utils.findRequiredViewAsType(source, R.id.asalTextView, "field 'asalTextView'", TextView.class);
    target.tujuanTextView = Utils.findRequiredViewAsType(source, R.id.tujuanTextView, "field 'tujuanTextView'", TextView.class);
    target.tanggalBerangkatTextView = Utils.findRequiredViewAsType(source, R.id.tanggalBerangkatTextView, "field 'tanggalBerangkatTextView'", TextView.class);
    target.jadwalBerangkatTextView = Utils.findRequiredViewAsType(source, R.id.jadwalBerangkatTextView, "field 'jadwalBerangkatTextView'", TextView.class);
    target.penumpangTextView = Utils.findRequiredViewAsType(source, R.id.penumpangTextView, "field 'penumpangTextView'", TextView.class);
    // gifImageView is looked up again below for its click handler, so the same view is both a
    // bound field and a stored clickable view.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.settingImageButton, "method 'goToSetting'");
    view7f090054 = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap calls goToSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSetting();
      }
    });

    view = Utils.findRequiredView(source, R.id.cekBookButton, "method 'cekBooking'");
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cekBooking();
      }
    });

    view = Utils.findRequiredView(source, R.id.cekHistoryButton, "method 'cekHistory'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cekHistory();
      }
    });

    view = Utils.findRequiredView(source, R.id.asalLayout, "method 'goToAsal'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAsal();
      }
    });

    view = Utils.findRequiredView(source, R.id.tujuanLayout, "method 'goToTujuan'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTujuan();
      }
    });

    view = Utils.findRequiredView(source, R.id.tanggalBerangkatLayout, "method 'goToTanggalBerangkat'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTanggalBerangkat();
      }
    });

    view = Utils.findRequiredView(source, R.id.jadwalBerangkatLayout, "method 'goToJadwalBerangkat'");
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToJadwalBerangkat();
      }
    });

    view = Utils.findRequiredView(source, R.id.penumpangLayout, "method 'goToPenumpang'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPenumpang();
      }
    });

    view = Utils.findRequiredView(source, R.id.searchTicketButton, "method 'searchTicket'");
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTicket();
      }
    });

    // Same view as the gifImageView field; its reference is kept separately so unbind can remove
    // this listener.
    view = Utils.findRequiredView(source, R.id.gifImageView, "method 'onGifClicked'");
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the flag is set even if a later step throws.
    this.target = null;

    target.asalTextView = null;
    target.tujuanTextView = null;
    target.tanggalBerangkatTextView = null;
    target.jadwalBerangkatTextView = null;
    target.penumpangTextView = null;
    target.gifImageView = null;

    // Each listener is removed before the reference is dropped, so the anonymous listeners, which
    // capture target, no longer keep the activity reachable from the views.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
  }
}
