/*
 * Gives typed access to the views of the item_pay_view layout. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The binding keeps no state
 * beyond these view references, which the private constructor sets once, so an instance can only
 * come from inflate or bind. getRoot returns the ConstraintLayout that bind was given.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final View card;

  @NonNull
  public final TextView discountBillboard;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView discountNotes;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout discountView;

  @NonNull
  public final TextView generalMoney;

  @NonNull
  public final TextView generalName;

  @NonNull
  public final ConstraintLayout generalView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView originPrice;

  private ItemPayViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull View card, @NonNull TextView discountBillboard, @NonNull TextView discountName,
      @NonNull TextView discountNotes, @NonNull TextView discountPrice,
      @NonNull TextView discountText, @NonNull ConstraintLayout discountView,
      @NonNull TextView generalMoney, @NonNull TextView generalName,
      @NonNull ConstraintLayout generalView, @NonNull LinearLayout llMoney,
      @NonNull TextView originPrice) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.discountBillboard = discountBillboard;
    this.discountName = discountName;
    this.discountNotes = discountNotes;
    this.discountPrice = discountPrice;
    this.discountText = discountText;
    this.discountView = discountView;
    this.generalMoney = generalMoney;
    this.generalName = generalName;
    this.generalView = generalView;
    this.llMoney = llMoney;
    this.originPrice = originPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so LayoutInflater returns the inflated root itself
    // rather than parent, and that root is what bind needs. parent is still passed so the root's
    // layout params are built for that container. When attachToParent is true the view is added by
    // hand below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    // A break jumps past the return straight to the throw, with id still holding the lookup that
    // failed. For example, if badge is found but card is not, id is R.id.card when the break
    // happens and later views are never looked up.
    missingId: {
      id = R.id.badge;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the id.
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.discount_billboard;
      TextView discountBillboard = ViewBindings.findChildViewById(rootView, id);
      if (discountBillboard == null) {
        break missingId;
      }

      id = R.id.discount_name;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discount_notes;
      TextView discountNotes = ViewBindings.findChildViewById(rootView, id);
      if (discountNotes == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discount_view;
      ConstraintLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.general_money;
      TextView generalMoney = ViewBindings.findChildViewById(rootView, id);
      if (generalMoney == null) {
        break missingId;
      }

      id = R.id.general_name;
      TextView generalName = ViewBindings.findChildViewById(rootView, id);
      if (generalName == null) {
        break missingId;
      }

      id = R.id.general_view;
      ConstraintLayout generalView = ViewBindings.findChildViewById(rootView, id);
      if (generalView == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ItemPayViewBinding((ConstraintLayout) rootView, badge, card, discountBillboard,
          discountName, discountNotes, discountPrice, discountText, discountView, generalMoney,
          generalName, generalView, llMoney, originPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
