/*
 * Holds the views of the activity_doc_residence_reg layout, which are looked up by id once when an
 * instance is built. inflate creates the layout and hands it to bind. bind finds each of six
 * required child views in turn and either builds the holder or throws if any of them is absent.
 * The root must be a ConstraintLayout, because bind casts it to one.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.caldevex.alkemdoctor.R;

public final class ActivityDocResidenceRegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnLocate;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final Button submit;

  private ActivityDocResidenceRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnLocate, @NonNull EditText etAddress1, @NonNull EditText etAddress2,
      @NonNull EditText etZipCode, @NonNull RelativeLayout mapLayout, @NonNull Button submit) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etZipCode = etZipCode;
    this.mapLayout = mapLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocResidenceRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocResidenceRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned root is the
    // inflated layout rather than the parent; parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_doc_residence_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocResidenceRegBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it checks the result, so at the first missing view the
    // break leaves id naming exactly that view for the error message.
    missingId: {
      id = R.id.btnLocate;
      RelativeLayout btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.etAddress1;
      EditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.etAddress2;
      EditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityDocResidenceRegBinding((ConstraintLayout) rootView, btnLocate, etAddress1,
          etAddress2, etZipCode, mapLayout, submit);
    }
    // getResourceName gives the full name of the missing id, of the form
    // in.caldevex.alkemdoctor:id/etZipCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
