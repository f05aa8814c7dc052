/*
 * Gives typed, non-null access to the twenty-three views of the activity_vip layout and to its
 * RelativeLayout root. A caller gets an instance from inflate, which builds the view tree from
 * R.layout.activity_vip and passes it to bind, or by calling bind on a tree it already holds. bind
 * looks up every required ID below the root in a fixed order and stops at the first lookup that
 * returns null, throwing a NullPointerException that names that ID. Only when all lookups succeed
 * does it call the private constructor, so every public field of a returned binding holds a view,
 * and the final fields never change afterwards.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.MediumBold13TextView;
import emmo.smiletodo.app.view.MediumBoldRadioButton;
import emmo.smiletodo.app.view.ThemeBgView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, after the
   * cast in bind has narrowed it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is assigned once from a lookup in bind that has
   * already been checked against null, so callers read the view directly instead of searching the
   * tree with findViewById.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ThemeBgView themeBgView;

  @NonNull
  public final TextView tvProProtocol;

  @NonNull
  public final MediumBold13TextView tvRestore;

  @NonNull
  public final MediumBold08TextView vipBtnBuy;

  @NonNull
  public final LinearLayout vipLlAb;

  @NonNull
  public final LinearLayout vipLlJoinVip;

  @NonNull
  public final LinearLayout vipLlOneYear;

  @NonNull
  public final LinearLayout vipLlPayment;

  @NonNull
  public final LinearLayout vipLlPermanent;

  @NonNull
  public final LinearLayout vipLlVipNow;

  @NonNull
  public final LinearLayout vipLlVipType;

  @NonNull
  public final MediumBoldRadioButton vipRbAlipay;

  @NonNull
  public final MediumBoldRadioButton vipRbWechatPay;

  @NonNull
  public final RadioGroup vipRgPayment;

  @NonNull
  public final ScrollView vipSvContent;

  @NonNull
  public final MediumBold13TextView vipTvJoin;

  @NonNull
  public final MediumBold08TextView vipTvOneYear;

  @NonNull
  public final MediumBold03TextView vipTvOneYearPrice;

  @NonNull
  public final MediumBold08TextView vipTvPermanent;

  @NonNull
  public final MediumBold03TextView vipTvPermanentPrice;

  @NonNull
  public final MediumBold13TextView vipTvVipNow;

  @NonNull
  public final MediumBold03TextView vipTvVipNowTxt;

  /**
   * Private so that instances come only from bind, which has checked each argument before this
   * call; the constructor itself only stores references and does no checking.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ThemeBgView themeBgView, @NonNull TextView tvProProtocol,
      @NonNull MediumBold13TextView tvRestore, @NonNull MediumBold08TextView vipBtnBuy,
      @NonNull LinearLayout vipLlAb, @NonNull LinearLayout vipLlJoinVip,
      @NonNull LinearLayout vipLlOneYear, @NonNull LinearLayout vipLlPayment,
      @NonNull LinearLayout vipLlPermanent, @NonNull LinearLayout vipLlVipNow,
      @NonNull LinearLayout vipLlVipType, @NonNull MediumBoldRadioButton vipRbAlipay,
      @NonNull MediumBoldRadioButton vipRbWechatPay, @NonNull RadioGroup vipRgPayment,
      @NonNull ScrollView vipSvContent, @NonNull MediumBold13TextView vipTvJoin,
      @NonNull MediumBold08TextView vipTvOneYear, @NonNull MediumBold03TextView vipTvOneYearPrice,
      @NonNull MediumBold08TextView vipTvPermanent,
      @NonNull MediumBold03TextView vipTvPermanentPrice, @NonNull MediumBold13TextView vipTvVipNow,
      @NonNull MediumBold03TextView vipTvVipNowTxt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.themeBgView = themeBgView;
    this.tvProProtocol = tvProProtocol;
    this.tvRestore = tvRestore;
    this.vipBtnBuy = vipBtnBuy;
    this.vipLlAb = vipLlAb;
    this.vipLlJoinVip = vipLlJoinVip;
    this.vipLlOneYear = vipLlOneYear;
    this.vipLlPayment = vipLlPayment;
    this.vipLlPermanent = vipLlPermanent;
    this.vipLlVipNow = vipLlVipNow;
    this.vipLlVipType = vipLlVipType;
    this.vipRbAlipay = vipRbAlipay;
    this.vipRbWechatPay = vipRbWechatPay;
    this.vipRgPayment = vipRgPayment;
    this.vipSvContent = vipSvContent;
    this.vipTvJoin = vipTvJoin;
    this.vipTvOneYear = vipTvOneYear;
    this.vipTvOneYearPrice = vipTvOneYearPrice;
    this.vipTvPermanent = vipTvPermanent;
    this.vipTvPermanentPrice = vipTvPermanentPrice;
    this.vipTvVipNow = vipTvVipNow;
    this.vipTvVipNowTxt = vipTvVipNowTxt;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root with its
   * concrete class and need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no container from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is then added to
   * it with addView.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than the parent, while
    // parent still lets the root get layout parameters suited to that container; attaching by hand
    // afterwards keeps the return value the same in both cases.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains all twenty-three IDs;
   * ViewBindings.findChildViewById searches the views below rootView for each one.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception below names the first missing view.
    int id;
    // Every break leaves this labeled block and falls through to the throw, and a full success
    // returns from inside it, so code after the block only runs on failure. For example, if
    // btn_back, theme_bg_view and tv_pro_protocol are found but tv_restore is not, the fourth
    // lookup breaks with id still set to R.id.tv_restore and the nineteen later lookups are never
    // tried.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      id = R.id.tv_pro_protocol;
      TextView tvProProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProProtocol == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      MediumBold13TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.vip_btn_buy;
      MediumBold08TextView vipBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipBtnBuy == null) {
        break missingId;
      }

      id = R.id.vip_ll_ab;
      LinearLayout vipLlAb = ViewBindings.findChildViewById(rootView, id);
      if (vipLlAb == null) {
        break missingId;
      }

      id = R.id.vip_ll_join_vip;
      LinearLayout vipLlJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (vipLlJoinVip == null) {
        break missingId;
      }

      id = R.id.vip_ll_one_year;
      LinearLayout vipLlOneYear = ViewBindings.findChildViewById(rootView, id);
      if (vipLlOneYear == null) {
        break missingId;
      }

      id = R.id.vip_ll_payment;
      LinearLayout vipLlPayment = ViewBindings.findChildViewById(rootView, id);
      if (vipLlPayment == null) {
        break missingId;
      }

      id = R.id.vip_ll_permanent;
      LinearLayout vipLlPermanent = ViewBindings.findChildViewById(rootView, id);
      if (vipLlPermanent == null) {
        break missingId;
      }

      id = R.id.vip_ll_vip_now;
      LinearLayout vipLlVipNow = ViewBindings.findChildViewById(rootView, id);
      if (vipLlVipNow == null) {
        break missingId;
      }

      id = R.id.vip_ll_vip_type;
      LinearLayout vipLlVipType = ViewBindings.findChildViewById(rootView, id);
      if (vipLlVipType == null) {
        break missingId;
      }

      id = R.id.vip_rb_alipay;
      MediumBoldRadioButton vipRbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vipRbAlipay == null) {
        break missingId;
      }

      id = R.id.vip_rb_wechat_pay;
      MediumBoldRadioButton vipRbWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (vipRbWechatPay == null) {
        break missingId;
      }

      id = R.id.vip_rg_payment;
      RadioGroup vipRgPayment = ViewBindings.findChildViewById(rootView, id);
      if (vipRgPayment == null) {
        break missingId;
      }

      id = R.id.vip_sv_content;
      ScrollView vipSvContent = ViewBindings.findChildViewById(rootView, id);
      if (vipSvContent == null) {
        break missingId;
      }

      id = R.id.vip_tv_join;
      MediumBold13TextView vipTvJoin = ViewBindings.findChildViewById(rootView, id);
      if (vipTvJoin == null) {
        break missingId;
      }

      id = R.id.vip_tv_one_year;
      MediumBold08TextView vipTvOneYear = ViewBindings.findChildViewById(rootView, id);
      if (vipTvOneYear == null) {
        break missingId;
      }

      id = R.id.vip_tv_one_year_price;
      MediumBold03TextView vipTvOneYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipTvOneYearPrice == null) {
        break missingId;
      }

      id = R.id.vip_tv_permanent;
      MediumBold08TextView vipTvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (vipTvPermanent == null) {
        break missingId;
      }

      id = R.id.vip_tv_permanent_price;
      MediumBold03TextView vipTvPermanentPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipTvPermanentPrice == null) {
        break missingId;
      }

      id = R.id.vip_tv_vip_now;
      MediumBold13TextView vipTvVipNow = ViewBindings.findChildViewById(rootView, id);
      if (vipTvVipNow == null) {
        break missingId;
      }

      id = R.id.vip_tv_vip_now_txt;
      MediumBold03TextView vipTvVipNowTxt = ViewBindings.findChildViewById(rootView, id);
      if (vipTvVipNowTxt == null) {
        break missingId;
      }

      // All twenty-three lookups have passed here; the cast is the one remaining check and throws
      // ClassCastException when the bound tree's root is not a RelativeLayout.
      return new ActivityVipBinding((RelativeLayout) rootView, btnBack, themeBgView, tvProProtocol,
          tvRestore, vipBtnBuy, vipLlAb, vipLlJoinVip, vipLlOneYear, vipLlPayment, vipLlPermanent,
          vipLlVipNow, vipLlVipType, vipRbAlipay, vipRbWechatPay, vipRgPayment, vipSvContent,
          vipTvJoin, vipTvOneYear, vipTvOneYearPrice, vipTvPermanent, vipTvPermanentPrice,
          vipTvVipNow, vipTvVipNowTxt);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the ID as written in resources instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
