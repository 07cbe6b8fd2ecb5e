/*
 * Binds the main screen layout with two bottom navigation bars: it inflates the layout and
 * collects ten named child views, plus the root, into final fields. bind looks up each id in a
 * fixed order inside a labelled block, and the first lookup that returns null breaks out. The id
 * left in the variable then names the missing view in the thrown exception. The binding is built
 * only when every lookup succeeds, so no public field is ever null.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.caldevex.alkemdoctor.R;

public final class MainactivityBottomnavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both navigation bars and both frame containers are required; bind fails if any of them is
   * absent.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final BottomNavigationView bottomNavigationChem;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton filterIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameContainerChem;

  @NonNull
  public final TextView fsName;

  @NonNull
  public final ImageButton ibLogout;

  /**
   * parent is the root view under another name, not a child lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView place;

  @NonNull
  public final ConstraintLayout relativeLayout;

  private MainactivityBottomnavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull BottomNavigationView bottomNavigationChem, @NonNull EditText editText,
      @NonNull ImageButton filterIcon, @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout frameContainerChem, @NonNull TextView fsName,
      @NonNull ImageButton ibLogout, @NonNull ConstraintLayout parent, @NonNull TextView place,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationChem = bottomNavigationChem;
    this.editText = editText;
    this.filterIcon = filterIcon;
    this.frameContainer = frameContainer;
    this.frameContainerChem = frameContainerChem;
    this.fsName = fsName;
    this.ibLogout = ibLogout;
    this.parent = parent;
    this.place = place;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainactivityBottomnavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainactivityBottomnavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below, and
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mainactivity_bottomnavigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainactivityBottomnavigationLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the first id in
    // this order that was not found.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // ViewBindings.findChildViewById searches the subtrees of the root's direct children, not
      // the root itself, and returns null for a root that is not a ViewGroup.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_chem;
      BottomNavigationView bottomNavigationChem = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationChem == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageButton filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frame_container_chem;
      FrameLayout frameContainerChem = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerChem == null) {
        break missingId;
      }

      id = R.id.fsName;
      TextView fsName = ViewBindings.findChildViewById(rootView, id);
      if (fsName == null) {
        break missingId;
      }

      id = R.id.ibLogout;
      ImageButton ibLogout = ViewBindings.findChildViewById(rootView, id);
      if (ibLogout == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot break out; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded, so every argument is non-null.
      return new MainactivityBottomnavigationLayoutBinding((ConstraintLayout) rootView, bottomNavigation,
          bottomNavigationChem, editText, filterIcon, frameContainer, frameContainerChem, fsName,
          ibLogout, parent, place, relativeLayout);
    }
    // getResourceName gives a package:type/entry name. For example, if editText is the first view
    // not found, the message ends with the package followed by :id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
