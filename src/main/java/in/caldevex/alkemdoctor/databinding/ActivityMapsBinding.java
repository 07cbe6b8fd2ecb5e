/*
 * Binding for a layout whose root is a FrameLayout. bind only casts the given view and looks up no
 * child, so a root of any other type throws ClassCastException.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the map layout, whose only child is the map fragment.
 */
public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMapsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    return new ActivityMapsBinding((FrameLayout) rootView);
  }
}
