/*
 * Binds the qualification dialog layout: a search EditText, a RecyclerView for the list and a
 * search Button under a ConstraintLayout root. bind finds the three ids in order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.caldevex.alkemdoctor.R;

public final class QualificationDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView qualificationRv;

  @NonNull
  public final Button searchBtn;

  private QualificationDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView qualificationRv,
      @NonNull Button searchBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.qualificationRv = qualificationRv;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below when requested,
    // which fails with NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.qualification_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on a break, the exception names the view that was
    // actually missing.
    int id;
    missingId: {
      // The resource id is et_search while the field is etSearch; a missing view is reported under
      // the resource name.
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.qualificationRv;
      // The lookup searches only below the root; an id found only on the root itself counts as
      // missing.
      RecyclerView qualificationRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (qualificationRv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // This is reached only when all three views were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new QualificationDialogFragmentLayoutBinding((ConstraintLayout) rootView, etSearch,
          qualificationRv, searchBtn);
    }
    // getResourceName yields package:type/entry, so if only searchBtn were absent, the message
    // would end with :id/searchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
