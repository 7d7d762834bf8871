/*
 * Defines the abstract data-binding type for the keyboard container layout: final fields for its
 * views, among them custom keyboard views and nested binding objects for included dialog,
 * voice-input and no-support layouts, plus static factories. The factories never call the
 * constructor; they hand R.layout.keyboard_container to ViewDataBinding's internal inflate and
 * bind routines, which supply a concrete instance. Each overload without a component argument
 * fills in DataBindingUtil's default component, and the deprecated overloads take one explicitly.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent;
import com.pridador.smartkeyboard.ui.view.AutoChatView;
import com.pridador.smartkeyboard.ui.view.AutoSocialNewView;
import com.pridador.smartkeyboard.ui.view.CandidatesAskAiContainerView;
import com.pridador.smartkeyboard.ui.view.CandidatesBar;
import com.pridador.smartkeyboard.ui.view.ComposingView;
import com.pridador.smartkeyboard.ui.view.MemeContainerView;
import com.pridador.smartkeyboard.ui.view.MemePopContainerView;

public abstract class KeyboardContainerBinding extends ViewDataBinding {
  @NonNull
  public final CandidatesAskAiContainerView askAiContainer;

  @NonNull
  public final AutoSocialNewView autoSocialNew;

  @NonNull
  public final AutoChatView autoView;

  @NonNull
  public final FrameLayout bottomSpace;

  @NonNull
  public final CandidatesBar candidatesBar;

  @NonNull
  public final ComposingView composingView;

  /**
   * Holds a binding object rather than a view; the included layout's views are reached through it.
   */
  @NonNull
  public final DialogLoginBinding dialogLogin;

  @NonNull
  public final DialogPermissionBinding dialogNoPermission;

  @NonNull
  public final DialogPayBinding dialogPay;

  @NonNull
  public final View guideAllMask;

  @NonNull
  public final RelativeLayout inputView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerPeople;

  @NonNull
  public final ImageView ivBannerTryBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ConstraintLayout llHeartHelp;

  @NonNull
  public final ConstraintLayout llInputKeyboardContainer;

  @NonNull
  public final LinearLayout llNoScreenshot;

  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final MemeContainerView memeContainer;

  @NonNull
  public final MemePopContainerView memePopContainer;

  /**
   * Like the dialog fields, a nested binding for an included layout rather than a view.
   */
  @NonNull
  public final NoSupportBinding noSupport;

  @NonNull
  public final InputViewParent skbInputKeyboardView;

  @NonNull
  public final ConstraintLayout topBanner;

  @NonNull
  public final VoiceInputBinding voiceInput;

  /**
   * Runs only through a subclass, since the class is abstract; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed local fields from it.
   */
  public KeyboardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CandidatesAskAiContainerView askAiContainer, AutoSocialNewView autoSocialNew,
      AutoChatView autoView, FrameLayout bottomSpace, CandidatesBar candidatesBar,
      ComposingView composingView, DialogLoginBinding dialogLogin,
      DialogPermissionBinding dialogNoPermission, DialogPayBinding dialogPay, View guideAllMask,
      RelativeLayout inputView, ImageView ivBanner, ImageView ivBannerPeople,
      ImageView ivBannerTryBtn, ImageView ivClose, ImageView ivCloseBanner, ImageView ivScreenShot,
      ConstraintLayout llHeartHelp, ConstraintLayout llInputKeyboardContainer,
      LinearLayout llNoScreenshot, LinearLayout llScreenshot, MemeContainerView memeContainer,
      MemePopContainerView memePopContainer, NoSupportBinding noSupport,
      InputViewParent skbInputKeyboardView, ConstraintLayout topBanner, VoiceInputBinding voiceInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askAiContainer = askAiContainer;
    this.autoSocialNew = autoSocialNew;
    this.autoView = autoView;
    this.bottomSpace = bottomSpace;
    this.candidatesBar = candidatesBar;
    this.composingView = composingView;
    this.dialogLogin = dialogLogin;
    this.dialogNoPermission = dialogNoPermission;
    this.dialogPay = dialogPay;
    this.guideAllMask = guideAllMask;
    this.inputView = inputView;
    this.ivBanner = ivBanner;
    this.ivBannerPeople = ivBannerPeople;
    this.ivBannerTryBtn = ivBannerTryBtn;
    this.ivClose = ivClose;
    this.ivCloseBanner = ivCloseBanner;
    this.ivScreenShot = ivScreenShot;
    this.llHeartHelp = llHeartHelp;
    this.llInputKeyboardContainer = llInputKeyboardContainer;
    this.llNoScreenshot = llNoScreenshot;
    this.llScreenshot = llScreenshot;
    this.memeContainer = memeContainer;
    this.memePopContainer = memePopContainer;
    this.noSupport = noSupport;
    this.skbInputKeyboardView = skbInputKeyboardView;
    this.topBanner = topBanner;
    this.voiceInput = voiceInput;
  }

  /**
   * Shortcut for no parent, not attached and the default component; the root comes back without a
   * parent's layout params, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use when a parent is known: root supplies layout params for the new root view, and
   * attachToRoot true also adds that view to root.
   */
  @NonNull
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for its explicit component argument; the layout id tells ViewDataBinding which
   * concrete binding to create.
   */
  @NonNull
  @Deprecated
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so they keep LayoutInflater's usual meaning.
    return ViewDataBinding.<KeyboardContainerBinding>inflateInternal(inflater, R.layout.keyboard_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Example: inflate(inflater) arrives here with root null, attachToRoot false and the default
    // component.
    return ViewDataBinding.<KeyboardContainerBinding>inflateInternal(inflater, R.layout.keyboard_container, null, false, component);
  }

  /**
   * Binds a hierarchy already inflated from keyboard_container, using the default component.
   */
  public static KeyboardContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and narrows its ViewDataBinding
    // result to this type with a cast.
    return (KeyboardContainerBinding)bind(component, view, R.layout.keyboard_container);
  }
}
