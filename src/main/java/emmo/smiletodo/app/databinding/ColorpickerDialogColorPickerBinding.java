/*
 * Holds typed references to the views of the colorpicker_dialog_color_picker layout under a
 * FrameLayout root: a HorizontalSmoothColorView, a TextView, a RadioGroup, three
 * MediumBoldRadioButtons, a LinearLayout and a HeightableViewPager. Both inflate overloads build
 * the tree and pass it to bind. bind looks up all eight children by id in a fixed order and either
 * returns a binding with every field set or throws. The fields are final, so a binding never holds
 * a null child and stays tied to one view tree.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBoldRadioButton;
import emmo.smiletodo.app.view.colorpicker.views.HeightableViewPager;
import emmo.smiletodo.app.view.colorpicker.views.color.HorizontalSmoothColorView;

public final class ColorpickerDialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalSmoothColorView color;

  @NonNull
  public final TextView colorHex;

  @NonNull
  public final MediumBoldRadioButton colorPickerRbHsv;

  @NonNull
  public final MediumBoldRadioButton colorPickerRbPicker;

  @NonNull
  public final MediumBoldRadioButton colorPickerRbRgb;

  @NonNull
  public final RadioGroup colorPickerRg;

  @NonNull
  public final LinearLayout pickerContent;

  @NonNull
  public final HeightableViewPager slidersPager;

  private ColorpickerDialogColorPickerBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalSmoothColorView color, @NonNull TextView colorHex,
      @NonNull MediumBoldRadioButton colorPickerRbHsv,
      @NonNull MediumBoldRadioButton colorPickerRbPicker,
      @NonNull MediumBoldRadioButton colorPickerRbRgb, @NonNull RadioGroup colorPickerRg,
      @NonNull LinearLayout pickerContent, @NonNull HeightableViewPager slidersPager) {
    this.rootView = rootView;
    this.color = color;
    this.colorHex = colorHex;
    this.colorPickerRbHsv = colorPickerRbHsv;
    this.colorPickerRbPicker = colorPickerRbPicker;
    this.colorPickerRbRgb = colorPickerRbRgb;
    this.colorPickerRg = colorPickerRg;
    this.pickerContent = pickerContent;
    this.slidersPager = slidersPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater resolve the root's layout attributes against
    // parent, while attaching is left to the explicit addView. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.colorpicker_dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerDialogColorPickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block through break keeps id at the last id tried, which is the one not found.
    // For example, if colorHex is absent, the lookup for color succeeds, id then equals
    // R.id.colorHex, and the message names colorHex.
    missingId: {
      id = R.id.color;
      // The result type is inferred from this assignment, so a view with this id but of another
      // class fails here with ClassCastException rather than giving null.
      HorizontalSmoothColorView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorHex;
      TextView colorHex = ViewBindings.findChildViewById(rootView, id);
      if (colorHex == null) {
        break missingId;
      }

      id = R.id.color_picker_rb_hsv;
      MediumBoldRadioButton colorPickerRbHsv = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerRbHsv == null) {
        break missingId;
      }

      id = R.id.color_picker_rb_picker;
      MediumBoldRadioButton colorPickerRbPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerRbPicker == null) {
        break missingId;
      }

      id = R.id.color_picker_rb_rgb;
      MediumBoldRadioButton colorPickerRbRgb = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerRbRgb == null) {
        break missingId;
      }

      id = R.id.color_picker_rg;
      RadioGroup colorPickerRg = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerRg == null) {
        break missingId;
      }

      id = R.id.pickerContent;
      LinearLayout pickerContent = ViewBindings.findChildViewById(rootView, id);
      if (pickerContent == null) {
        break missingId;
      }

      id = R.id.slidersPager;
      HeightableViewPager slidersPager = ViewBindings.findChildViewById(rootView, id);
      if (slidersPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException after every
      // lookup has already succeeded.
      return new ColorpickerDialogColorPickerBinding((FrameLayout) rootView, color, colorHex,
          colorPickerRbHsv, colorPickerRbPicker, colorPickerRbRgb, colorPickerRg, pickerContent,
          slidersPager);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like id/colorHex rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
