/*
 * Abstract base that the generated ActivityMainBindingImpl fills by passing each view from its
 * mapped slot into the constructor. The fields are final and set once, so screens read them
 * directly after inflation. filterlayout wraps only the included panel's root, and its children
 * are found by id.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views with ids in activity_main; filterlayout is the included filter panel's binding.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView doctorListRV;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton filterIcon;

  @NonNull
  public final FragmentBottomSheetDialogBinding filterlayout;

  @NonNull
  public final TextView fsName;

  @NonNull
  public final ImageButton ibLogout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView place;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed; the
   * arguments must arrive in this exact order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView doctorListRV, EditText editText, ImageButton filterIcon,
      FragmentBottomSheetDialogBinding filterlayout, TextView fsName, ImageButton ibLogout,
      ConstraintLayout parent, TextView place) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorListRV = doctorListRV;
    this.editText = editText;
    this.filterIcon = filterIcon;
    this.filterlayout = filterlayout;
    this.fsName = fsName;
    this.ibLogout = ibLogout;
    this.parent = parent;
    this.place = place;
  }
}
