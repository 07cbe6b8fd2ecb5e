/*
 * Binds photo_tag_layout, which exposes the same six views as the chem variant: a close TextView,
 * filterViewLayout and four TextViews named as buttons, under a RelativeLayout root. bind finds
 * them in order and stops at the first id that is absent. It then reports that id's resource name
 * in a NullPointerException, so a returned binding has no null field.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.caldevex.alkemdoctor.R;

public final class PhotoTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout filterViewLayout;

  @NonNull
  public final TextView othersBtn;

  @NonNull
  public final TextView prescriptionPadBtn;

  @NonNull
  public final TextView signBoardBtn;

  @NonNull
  public final TextView visitingCardBtn;

  private PhotoTagLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull RelativeLayout filterViewLayout, @NonNull TextView othersBtn,
      @NonNull TextView prescriptionPadBtn, @NonNull TextView signBoardBtn,
      @NonNull TextView visitingCardBtn) {
    this.rootView = rootView;
    this.close = close;
    this.filterViewLayout = filterViewLayout;
    this.othersBtn = othersBtn;
    this.prescriptionPadBtn = prescriptionPadBtn;
    this.signBoardBtn = signBoardBtn;
    this.visitingCardBtn = visitingCardBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params while inflating; attaching happens in the next step, on
    // request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTagLayoutBinding bind(@NonNull View rootView) {
    // Updating id before each lookup keeps the failing id available after the break.
    int id;
    missingId: {
      id = R.id.close;
      // The explicit cast throws ClassCastException if the view with this id is not a TextView; a
      // null result passes through the cast and is handled by the check.
      TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filterViewLayout;
      RelativeLayout filterViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterViewLayout == null) {
        break missingId;
      }

      id = R.id.othersBtn;
      TextView othersBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (othersBtn == null) {
        break missingId;
      }

      id = R.id.prescriptionPadBtn;
      TextView prescriptionPadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prescriptionPadBtn == null) {
        break missingId;
      }

      id = R.id.signBoardBtn;
      TextView signBoardBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signBoardBtn == null) {
        break missingId;
      }

      id = R.id.visitingCardBtn;
      TextView visitingCardBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visitingCardBtn == null) {
        break missingId;
      }

      // All six views were found to get here; the root cast fails for any root other than a
      // RelativeLayout.
      return new PhotoTagLayoutBinding((RelativeLayout) rootView, close, filterViewLayout,
          othersBtn, prescriptionPadBtn, signBoardBtn, visitingCardBtn);
    }
    // For example, if othersBtn is the first absent view, the message ends with the package
    // followed by :id/othersBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
