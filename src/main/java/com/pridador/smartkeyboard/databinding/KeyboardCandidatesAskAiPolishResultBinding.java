/*
 * Gives typed, final access to eleven views of the polish-result layout, including two
 * RecyclerViews, a Group, a LottieAnimationView and a plain View, so callers skip repeated
 * findViewById calls. Callers either inflate the layout straight into a parent ViewGroup, which
 * then serves as the root, or bind an existing hierarchy. bind checks the eleven ids one after
 * another and throws on the first it cannot find, so a returned binding never carries a null
 * field.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public final class KeyboardCandidatesAskAiPolishResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView failTry;

  @NonNull
  public final LinearLayout failView;

  /**
   * Changing this Group's visibility shows or hides every view it references together.
   */
  @NonNull
  public final Group gpResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * Declared as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View resultContentBase;

  /**
   * Bound from R.id.result_List, with an upper-case L unlike the other ids; renaming that id in
   * the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LinearLayout resultTips;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind once all eleven lookups have returned non-null.
   */
  private KeyboardCandidatesAskAiPolishResultBinding(@NonNull View rootView,
      @NonNull TextView failTry, @NonNull LinearLayout failView, @NonNull Group gpResult,
      @NonNull ImageView ivBack, @NonNull ImageView ivRef, @NonNull LottieAnimationView loading,
      @NonNull View resultContentBase, @NonNull RecyclerView resultList,
      @NonNull LinearLayout resultTips, @NonNull RecyclerView rvRecommend,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.failTry = failTry;
    this.failView = failView;
    this.gpResult = gpResult;
    this.ivBack = ivBack;
    this.ivRef = ivRef;
    this.loading = loading;
    this.resultContentBase = resultContentBase;
    this.resultList = resultList;
    this.resultTips = resultTips;
    this.rvRecommend = rvRecommend;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and attaches it to parent in one step, then binds parent, so getRoot
   * returns parent and lookups search every child parent holds, old and new.
   */
  @NonNull
  public static KeyboardCandidatesAskAiPolishResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_candidates_ask_ai_polish_result, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardCandidatesAskAiPolishResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching; a null result breaks out, skipping all later
    // lookups and the constructor call.
    missingId: {
      id = R.id.fail_try;
      TextView failTry = ViewBindings.findChildViewById(rootView, id);
      if (failTry == null) {
        break missingId;
      }

      id = R.id.fail_view;
      LinearLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.gp_result;
      Group gpResult = ViewBindings.findChildViewById(rootView, id);
      if (gpResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ref;
      ImageView ivRef = ViewBindings.findChildViewById(rootView, id);
      if (ivRef == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.result_content_base;
      View resultContentBase = ViewBindings.findChildViewById(rootView, id);
      if (resultContentBase == null) {
        break missingId;
      }

      id = R.id.result_List;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.result_tips;
      LinearLayout resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KeyboardCandidatesAskAiPolishResultBinding(rootView, failTry, failView, gpResult,
          ivBack, ivRef, loading, resultContentBase, resultList, resultTips, rvRecommend, title);
    }
    // Example: with every view present except rv_recommend, the first nine lookups succeed, the
    // tenth breaks with id equal to R.id.rv_recommend, title is never looked up, and the exception
    // message names rv_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
