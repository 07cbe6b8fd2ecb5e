/*
 * Abstract base whose constructor receives the logo and motto views from the generated subclass
 * and keeps them as final fields; it stores no variables and declares no setters.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two views with ids in activity_splash. The layout declares no bound variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMotto;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvMotto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvMotto = tvMotto;
  }
}
