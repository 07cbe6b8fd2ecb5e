/*
 * inflate creates the layout and passes it to bind. bind looks up the three required children in
 * order and wraps the filter panel in its own binding. The labeled block exits at the first
 * missing view, so the error names only the first absent id, even when later ones are missing too.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.caldevex.alkemdoctor.R;

/**
 * Binding for the chemist home layout. The list, the empty-state text and the filter panel are
 * required.
 */
public final class FragmentChemistHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataNotFound;

  @NonNull
  public final RecyclerView doctorListRV;

  @NonNull
  public final FragmentBottomSheetDialogBinding filterlayout;

  private FragmentChemistHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dataNotFound, @NonNull RecyclerView doctorListRV,
      @NonNull FragmentBottomSheetDialogBinding filterlayout) {
    this.rootView = rootView;
    this.dataNotFound = dataNotFound;
    this.doctorListRV = doctorListRV;
    this.filterlayout = filterlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChemistHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add getRoot to a
    // container; layout parameters on the root are not applied.
    return bind(inflater.inflate(R.layout.fragment_chemist_home, null, false));
  }

  @NonNull
  public static FragmentChemistHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.dataNotFound;
      TextView dataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (dataNotFound == null) {
        break missingId;
      }

      id = R.id.doctorListRV;
      RecyclerView doctorListRV = ViewBindings.findChildViewById(rootView, id);
      if (doctorListRV == null) {
        break missingId;
      }

      id = R.id.filterlayout;
      // Found as a plain View, then wrapped by FragmentBottomSheetDialogBinding.bind, which casts
      // it to RelativeLayout.
      View filterlayout = ViewBindings.findChildViewById(rootView, id);
      if (filterlayout == null) {
        break missingId;
      }

      return new FragmentChemistHomeBinding((RelativeLayout) rootView, dataNotFound, doctorListRV,
          FragmentBottomSheetDialogBinding.bind(filterlayout));
    }
    // getResourceName gives the full name, e.g. a missing list shows as "package:id/doctorListRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
