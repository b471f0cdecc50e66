/*
 * Binds FullScreenPlayVideoActivity's close icon and player view from a root view, which defaults
 * to the window's decor view. It wires the close icon to closeIvClick through a debouncing click
 * listener. unbind can run only once: it clears the activity's view fields and the click listener,
 * and a second call throws IllegalStateException.
 */
package com.belrero.carclub.common.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.PlayVideoView;

public class FullScreenPlayVideoActivity_ViewBinding implements Unbinder {
  private FullScreenPlayVideoActivity target;

  private View closeIvView;

  @UiThread
  public FullScreenPlayVideoActivity_ViewBinding(FullScreenPlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenPlayVideoActivity_ViewBinding(final FullScreenPlayVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the field and method names, when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.full_screen_close_iv, "field 'fullScreenCloseIV' and method 'closeIvClick'");
    target.fullScreenCloseIV = Utils.castView(view, R.id.full_screen_close_iv, "field 'fullScreenCloseIV'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeIvClick();
      }
    });
    target.svPlayer = Utils.findRequiredViewAsType(source, R.id.full_screen_sv_player, "field 'svPlayer'", PlayVideoView.class);
  }

  @Override
  public void unbind() {
    FullScreenPlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.fullScreenCloseIV = null;
    target.svPlayer = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
