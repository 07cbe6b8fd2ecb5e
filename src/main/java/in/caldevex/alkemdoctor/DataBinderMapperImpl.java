/*
 * Connects six data-binding layouts to their generated binding classes. getDataBinder needs both
 * the layout id and the matching "layout/NAME_0" root tag before it builds a binding. getLayoutId
 * goes the other way, from tag to id, through the parallel TAGS and LAYOUTS arrays. Variable ids
 * are turned back into names in BR order, and the base adapters library's mapper is returned as
 * the one dependency, so its layouts are searched as well.
 */
package in.caldevex.alkemdoctor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.caldevex.alkemdoctor.databinding.ActivityChemistProfileBindingImpl;
import in.caldevex.alkemdoctor.databinding.ActivityLoginBindingImpl;
import in.caldevex.alkemdoctor.databinding.ActivityMainBindingImpl;
import in.caldevex.alkemdoctor.databinding.ActivityProfileBindingImpl;
import in.caldevex.alkemdoctor.databinding.ActivitySplashBindingImpl;
import in.caldevex.alkemdoctor.databinding.FragmentHomeBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding of each data-binding layout from its id and its root's "layout/NAME_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * TAGS and LAYOUTS are parallel: entry i of one pairs with entry i of the other, so a layout
   * added or removed must keep both arrays in the same order.
   */
  private static final String[] TAGS = {"layout/activity_chemist_profile_0", "layout/activity_login_0",
      "layout/activity_main_0", "layout/activity_profile_0", "layout/activity_splash_0", "layout/fragment_home_0"};

  private static final int[] LAYOUTS = {R.layout.activity_chemist_profile, R.layout.activity_login,
      R.layout.activity_main, R.layout.activity_profile, R.layout.activity_splash, R.layout.fragment_home};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A root with no tag was not inflated as a data-binding layout, so it fails at once rather
    // than falling through to the mismatch error.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Both checks must pass, e.g. activity_login's id with the tag "layout/activity_main_0"
    // matches no branch and reaches the IllegalArgumentException below.
    if (layoutId == R.layout.activity_chemist_profile && tag.equals(TAGS[0])) {
      return new ActivityChemistProfileBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_login && tag.equals(TAGS[1])) {
      return new ActivityLoginBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_main && tag.equals(TAGS[2])) {
      return new ActivityMainBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_profile && tag.equals(TAGS[3])) {
      return new ActivityProfileBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_splash && tag.equals(TAGS[4])) {
      return new ActivitySplashBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_home && tag.equals(TAGS[5])) {
      return new FragmentHomeBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag)) {
        return LAYOUTS[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The array is indexed by BR id, e.g. 2 gives "doctorDetails"; a negative or too-large id
    // gives null.
    String[] names = {"_all", "chemistDetails", "doctorDetails", "place"};
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
