/*
 * Binds one row of the qualification list: a LinearLayout root holding a single required TextView.
 * bind looks up that view and throws, naming its id, if it is absent. Each inflate call creates a
 * separate row and binding.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.caldevex.alkemdoctor.R;

public final class QualificationRowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qualification;

  private QualificationRowItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qualification) {
    this.rootView = rootView;
    this.qualification = qualification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent's layout params; when attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.qualification_row_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationRowItemLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, id can hold only R.id.qualification when the block is left by a break.
    int id;
    missingId: {
      // The search covers the subtrees of the root's children, so the TextView must sit below the
      // root, not be the root.
      id = R.id.qualification;
      TextView qualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualification == null) {
        break missingId;
      }

      // The TextView was found to get here; a root that is not a LinearLayout throws
      // ClassCastException.
      return new QualificationRowItemLayoutBinding((LinearLayout) rootView, qualification);
    }
    // The thrown message ends with the package followed by :id/qualification, the only id this
    // method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
