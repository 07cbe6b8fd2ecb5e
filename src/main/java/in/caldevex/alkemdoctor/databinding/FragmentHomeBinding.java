/*
 * Gives the home fragment typed access to its layout's views. The constructor takes views already
 * found in the root and stores them in public final fields. The ViewDataBinding base class keeps
 * the root and the count of observed local fields.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views with ids in fragment_home; filterlayout is the included filter panel's binding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataNotFound;

  @NonNull
  public final RecyclerView doctorListRV;

  /**
   * This is the only field marked nullable, so code that uses the filter panel must allow for a
   * null binding.
   */
  @Nullable
  public final FragmentBottomSheetDialogBinding filterlayout;

  @NonNull
  public final RelativeLayout parent;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataNotFound, RecyclerView doctorListRV,
      FragmentBottomSheetDialogBinding filterlayout, RelativeLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataNotFound = dataNotFound;
    this.doctorListRV = doctorListRV;
    this.filterlayout = filterlayout;
    this.parent = parent;
  }
}
