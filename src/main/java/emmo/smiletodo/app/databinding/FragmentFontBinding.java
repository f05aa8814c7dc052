/*
 * Binds the fragment_font layout's views under a LinearLayout root to typed fields: an
 * IndicatorSeekBar, a LinearLayout fontLlAb, a ScrollView and a MediumBold06TextView. inflate
 * builds the tree and passes its root to bind. bind checks the four children by ID in a fixed
 * order and throws naming the first one absent.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold06TextView;
import emmo.smiletodo.app.view.indicatorseekbar.IndicatorSeekBar;

public final class FragmentFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar fontIsbSize;

  @NonNull
  public final LinearLayout fontLlAb;

  @NonNull
  public final ScrollView fontSvContent;

  @NonNull
  public final MediumBold06TextView fontTvContent;

  private FragmentFontBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar fontIsbSize, @NonNull LinearLayout fontLlAb,
      @NonNull ScrollView fontSvContent, @NonNull MediumBold06TextView fontTvContent) {
    this.rootView = rootView;
    this.fontIsbSize = fontIsbSize;
    this.fontLlAb = fontLlAb;
    this.fontSvContent = fontSvContent;
    this.fontTvContent = fontTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a real parent gives the root layout parameters from
    // that parent. The addView step below is what actually attaches it.
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the throw below can report it. If font_isb_size is absent,
      // no further lookups run.
      id = R.id.font_isb_size;
      IndicatorSeekBar fontIsbSize = ViewBindings.findChildViewById(rootView, id);
      if (fontIsbSize == null) {
        break missingId;
      }

      id = R.id.font_ll_ab;
      LinearLayout fontLlAb = ViewBindings.findChildViewById(rootView, id);
      if (fontLlAb == null) {
        break missingId;
      }

      id = R.id.font_sv_content;
      // The assignment casts the returned view to ScrollView, so a view with this ID of another
      // class throws a ClassCastException.
      ScrollView fontSvContent = ViewBindings.findChildViewById(rootView, id);
      if (fontSvContent == null) {
        break missingId;
      }

      id = R.id.font_tv_content;
      MediumBold06TextView fontTvContent = ViewBindings.findChildViewById(rootView, id);
      if (fontTvContent == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up: it is cast directly and throws a
      // ClassCastException if it is not a LinearLayout.
      return new FragmentFontBinding((LinearLayout) rootView, fontIsbSize, fontLlAb, fontSvContent,
          fontTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
