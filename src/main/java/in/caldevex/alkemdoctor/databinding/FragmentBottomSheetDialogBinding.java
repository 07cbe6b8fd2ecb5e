/*
 * Wraps only the root RelativeLayout of the filter panel. bind looks up no children, so it cannot
 * fail for a missing id, but a root of any other type throws ClassCastException.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the filter panel; its views are looked up by id by the screens that include it.
 */
public final class FragmentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentBottomSheetDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding bind(@NonNull View rootView) {
    return new FragmentBottomSheetDialogBinding((RelativeLayout) rootView);
  }
}
