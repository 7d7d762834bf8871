/*
 * Gives typed, final references to the views of the keyboard_meme layout. Callers either inflate
 * the layout, which then calls bind on the new root, or call bind on a root they already have.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. Only when every lookup succeeds does
 * it call the private constructor, and the root must be a ConstraintLayout because bind casts it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pridador.smartkeyboard.R;

public final class KeyboardMemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDefaultResult;

  @NonNull
  public final ConstraintLayout clMenuBar;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final RecyclerView emotionTabsRecyclerView;

  @NonNull
  public final FrameLayout frameMemeSwitch;

  /**
   * Each Group is a ConstraintLayout Group, so setting visibility on gpDefault, gpSearch or
   * gpSearchNoResult changes every view that Group references.
   */
  @NonNull
  public final Group gpDefault;

  @NonNull
  public final Group gpSearch;

  @NonNull
  public final Group gpSearchNoResult;

  @NonNull
  public final ImageView imageNoResult;

  @NonNull
  public final LinearLayout llMemeSwitch;

  @NonNull
  public final LinearLayout llMemeSwitchChecked;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final TextView noResultTips;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchClearIc;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View searchInputBg;

  @NonNull
  public final TextView searching;

  @NonNull
  public final TextView tabTitleEmoji;

  @NonNull
  public final TextView tabTitleMeme;

  @NonNull
  public final LinearLayout titleHost;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout toastView;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only caller, and every argument has passed a null check before it is
   * stored.
   */
  private KeyboardMemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDefaultResult, @NonNull ConstraintLayout clMenuBar,
      @NonNull ConstraintLayout clSearchResult, @NonNull RecyclerView emotionTabsRecyclerView,
      @NonNull FrameLayout frameMemeSwitch, @NonNull Group gpDefault, @NonNull Group gpSearch,
      @NonNull Group gpSearchNoResult, @NonNull ImageView imageNoResult,
      @NonNull LinearLayout llMemeSwitch, @NonNull LinearLayout llMemeSwitchChecked,
      @NonNull ImageView menuBack, @NonNull ImageView menuSearch, @NonNull TextView noResultTips,
      @NonNull RecyclerView recyclerViewSearchResult, @NonNull TextView searchCancel,
      @NonNull ImageView searchClearIc, @NonNull EditText searchInput, @NonNull View searchInputBg,
      @NonNull TextView searching, @NonNull TextView tabTitleEmoji, @NonNull TextView tabTitleMeme,
      @NonNull LinearLayout titleHost, @NonNull TextView toastText,
      @NonNull LinearLayout toastView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    // All fields are final, so a binding keeps pointing at the same views for its whole life.
    this.clDefaultResult = clDefaultResult;
    this.clMenuBar = clMenuBar;
    this.clSearchResult = clSearchResult;
    this.emotionTabsRecyclerView = emotionTabsRecyclerView;
    this.frameMemeSwitch = frameMemeSwitch;
    this.gpDefault = gpDefault;
    this.gpSearch = gpSearch;
    this.gpSearchNoResult = gpSearchNoResult;
    this.imageNoResult = imageNoResult;
    this.llMemeSwitch = llMemeSwitch;
    this.llMemeSwitchChecked = llMemeSwitchChecked;
    this.menuBack = menuBack;
    this.menuSearch = menuSearch;
    this.noResultTips = noResultTips;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.searchCancel = searchCancel;
    this.searchClearIc = searchClearIc;
    this.searchInput = searchInput;
    this.searchInputBg = searchInputBg;
    this.searching = searching;
    this.tabTitleEmoji = tabTitleEmoji;
    this.tabTitleMeme = tabTitleMeme;
    this.titleHost = titleHost;
    this.toastText = toastText;
    this.toastView = toastView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object bind received as rootView, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static KeyboardMemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the view gets
    // default layout params when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params from the root's layout_
    // attributes. Attaching is left to the check below so that bind receives the layout root
    // itself and not parent.
    View root = inflater.inflate(R.layout.keyboard_meme, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout that lacks a required id fails the
    // same way as a root passed in directly.
    return bind(root);
  }

  @NonNull
  public static KeyboardMemeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the failure path knows which
    // view was missing.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the throw
    // below.
    missingId: {
      id = R.id.cl_default_result;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id. The lookups run in field order, so if several views are absent the error names the
      // first one: with both search_input and viewpager missing, it reports search_input.
      ConstraintLayout clDefaultResult = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultResult == null) {
        break missingId;
      }

      id = R.id.cl_menu_bar;
      ConstraintLayout clMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (clMenuBar == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.emotion_tabs_recyclerView;
      RecyclerView emotionTabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emotionTabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.frame_meme_switch;
      FrameLayout frameMemeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (frameMemeSwitch == null) {
        break missingId;
      }

      id = R.id.gp_default;
      // findChildViewById returns a generic type, so each assignment casts. A view that has this
      // id but a different class throws ClassCastException instead of reaching the null check.
      Group gpDefault = ViewBindings.findChildViewById(rootView, id);
      if (gpDefault == null) {
        break missingId;
      }

      id = R.id.gp_search;
      Group gpSearch = ViewBindings.findChildViewById(rootView, id);
      if (gpSearch == null) {
        break missingId;
      }

      id = R.id.gp_search_no_result;
      Group gpSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (gpSearchNoResult == null) {
        break missingId;
      }

      id = R.id.image_no_result;
      ImageView imageNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imageNoResult == null) {
        break missingId;
      }

      id = R.id.ll_meme_switch;
      LinearLayout llMemeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llMemeSwitch == null) {
        break missingId;
      }

      id = R.id.ll_meme_switch_checked;
      LinearLayout llMemeSwitchChecked = ViewBindings.findChildViewById(rootView, id);
      if (llMemeSwitchChecked == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.no_result_tips;
      TextView noResultTips = ViewBindings.findChildViewById(rootView, id);
      if (noResultTips == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchResult;
      RecyclerView recyclerViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_clear_ic;
      ImageView searchClearIc = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIc == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_bg;
      // searchInputBg is held as a plain View, so any view class under search_input_bg passes.
      View searchInputBg = ViewBindings.findChildViewById(rootView, id);
      if (searchInputBg == null) {
        break missingId;
      }

      id = R.id.searching;
      TextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.tab_title_emoji;
      TextView tabTitleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleEmoji == null) {
        break missingId;
      }

      id = R.id.tab_title_meme;
      TextView tabTitleMeme = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleMeme == null) {
        break missingId;
      }

      id = R.id.title_host;
      LinearLayout titleHost = ViewBindings.findChildViewById(rootView, id);
      if (titleHost == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.toast_view;
      LinearLayout toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // viewpager is the last lookup, so passing this check means every required view was found.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after every
      // child was found.
      return new KeyboardMemeBinding((ConstraintLayout) rootView, clDefaultResult, clMenuBar,
          clSearchResult, emotionTabsRecyclerView, frameMemeSwitch, gpDefault, gpSearch,
          gpSearchNoResult, imageNoResult, llMemeSwitch, llMemeSwitchChecked, menuBack, menuSearch,
          noResultTips, recyclerViewSearchResult, searchCancel, searchClearIc, searchInput,
          searchInputBg, searching, tabTitleEmoji, tabTitleMeme, titleHost, toastText, toastView,
          viewpager);
    }
    // Turns the numeric id into its resource name, for example
    // com.pridador.smartkeyboard:id/viewpager, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, and a caller that catches this gets no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
