/*
 * Gives typed access to the views of the colorpicker_layout_hsv_picker layout under a LinearLayout
 * root: four AppCompatSeekBars (hue, saturation, brightness, alpha), four TextViews and the
 * alphaLayout LinearLayout. inflate builds the tree and delegates to bind. bind resolves the nine
 * children one after another and returns a binding only when all are found, so no field is ever
 * null.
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

public final class ColorpickerLayoutHsvPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar alpha;

  @NonNull
  public final TextView alphaInt;

  @NonNull
  public final LinearLayout alphaLayout;

  @NonNull
  public final AppCompatSeekBar brightness;

  @NonNull
  public final TextView brightnessInt;

  @NonNull
  public final AppCompatSeekBar hue;

  @NonNull
  public final TextView hueInt;

  @NonNull
  public final AppCompatSeekBar saturation;

  @NonNull
  public final TextView saturationInt;

  private ColorpickerLayoutHsvPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar alpha, @NonNull TextView alphaInt,
      @NonNull LinearLayout alphaLayout, @NonNull AppCompatSeekBar brightness,
      @NonNull TextView brightnessInt, @NonNull AppCompatSeekBar hue, @NonNull TextView hueInt,
      @NonNull AppCompatSeekBar saturation, @NonNull TextView saturationInt) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.alphaInt = alphaInt;
    this.alphaLayout = alphaLayout;
    this.brightness = brightness;
    this.brightnessInt = brightnessInt;
    this.hue = hue;
    this.hueInt = hueInt;
    this.saturation = saturation;
    this.saturationInt = saturationInt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerLayoutHsvPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against, so it gets no
    // layout params until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerLayoutHsvPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens in the separate
    // addView step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.colorpicker_layout_hsv_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerLayoutHsvPickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below and stop at the first failure. For example, if both hue and
    // hueInt are absent, the five earlier lookups succeed, the break happens with id still equal
    // to R.id.hue, and only hue is named in the message.
    missingId: {
      id = R.id.alpha;
      // The type is inferred from the assignment, so a view with this id but of another class
      // throws ClassCastException here instead of being reported as missing.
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

      id = R.id.brightness;
      AppCompatSeekBar brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightnessInt;
      TextView brightnessInt = ViewBindings.findChildViewById(rootView, id);
      if (brightnessInt == null) {
        break missingId;
      }

      id = R.id.hue;
      AppCompatSeekBar hue = ViewBindings.findChildViewById(rootView, id);
      if (hue == null) {
        break missingId;
      }

      id = R.id.hueInt;
      TextView hueInt = ViewBindings.findChildViewById(rootView, id);
      if (hueInt == null) {
        break missingId;
      }

      id = R.id.saturation;
      AppCompatSeekBar saturation = ViewBindings.findChildViewById(rootView, id);
      if (saturation == null) {
        break missingId;
      }

      id = R.id.saturationInt;
      TextView saturationInt = ViewBindings.findChildViewById(rootView, id);
      if (saturationInt == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all nine
      // children were found.
      return new ColorpickerLayoutHsvPickerBinding((LinearLayout) rootView, alpha, alphaInt,
          alphaLayout, brightness, brightnessInt, hue, hueInt, saturation, saturationInt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
