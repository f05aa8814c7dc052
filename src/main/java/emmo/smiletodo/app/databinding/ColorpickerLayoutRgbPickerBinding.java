/*
 * Gives typed access to the views of the colorpicker_layout_rgb_picker layout under a LinearLayout
 * root: four AppCompatSeekBars (red, green, blue, alpha), four TextViews and the alphaLayout
 * LinearLayout. inflate creates the tree and hands it to bind. bind looks up all nine children by
 * id and returns a fully populated binding or throws, so every public field is non-null and fixed
 * for the binding's life.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ColorpickerLayoutRgbPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar alpha;

  @NonNull
  public final TextView alphaInt;

  @NonNull
  public final LinearLayout alphaLayout;

  @NonNull
  public final AppCompatSeekBar blue;

  @NonNull
  public final TextView blueInt;

  @NonNull
  public final AppCompatSeekBar green;

  @NonNull
  public final TextView greenInt;

  @NonNull
  public final AppCompatSeekBar red;

  @NonNull
  public final TextView redInt;

  private ColorpickerLayoutRgbPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar alpha, @NonNull TextView alphaInt,
      @NonNull LinearLayout alphaLayout, @NonNull AppCompatSeekBar blue, @NonNull TextView blueInt,
      @NonNull AppCompatSeekBar green, @NonNull TextView greenInt, @NonNull AppCompatSeekBar red,
      @NonNull TextView redInt) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.alphaInt = alphaInt;
    this.alphaLayout = alphaLayout;
    this.blue = blue;
    this.blueInt = blueInt;
    this.green = green;
    this.greenInt = greenInt;
    this.red = red;
    this.redInt = redInt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerLayoutRgbPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerLayoutRgbPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params suited to parent without attaching. The
    // addView below attaches on request and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.colorpicker_layout_rgb_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerLayoutRgbPickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break exits with id set to the lookup that failed. For example, if green is missing, id
    // has been reassigned six times (alpha, alphaInt, alphaLayout, blue, blueInt, green) and the
    // message names green; any missing view later in the order goes unreported until green is
    // present.
    missingId: {
      id = R.id.alpha;
      AppCompatSeekBar alpha = ViewBindings.findChildViewById(rootView, id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.alphaInt;
      TextView alphaInt = ViewBindings.findChildViewById(rootView, id);
      if (alphaInt == null) {
        break missingId;
      }

      id = R.id.alphaLayout;
      LinearLayout alphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.blue;
      // Because the type comes from the assignment, a view with R.id.blue that is not an
      // AppCompatSeekBar throws ClassCastException here.
      AppCompatSeekBar blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.blueInt;
      TextView blueInt = ViewBindings.findChildViewById(rootView, id);
      if (blueInt == null) {
        break missingId;
      }

      id = R.id.green;
      AppCompatSeekBar green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.greenInt;
      TextView greenInt = ViewBindings.findChildViewById(rootView, id);
      if (greenInt == null) {
        break missingId;
      }

      id = R.id.red;
      AppCompatSeekBar red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.redInt;
      TextView redInt = ViewBindings.findChildViewById(rootView, id);
      if (redInt == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ColorpickerLayoutRgbPickerBinding((LinearLayout) rootView, alpha, alphaInt,
          alphaLayout, blue, blueInt, green, greenInt, red, redInt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
