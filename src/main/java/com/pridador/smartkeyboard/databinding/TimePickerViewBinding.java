/*
 * Binds the date picker layout: a ConstraintLayout root holding a LinearLayout and three
 * PickerView instances for day, month and year. inflate builds it from R.layout.time_picker_view
 * and calls bind. bind finds the four views by id in a fixed order and stores them in public final
 * fields. The first view that is missing stops the search, and its id goes into the thrown
 * exception's message.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.PickerView;

public final class TimePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final PickerView pvwDay;

  @NonNull
  public final PickerView pvwMonth;

  @NonNull
  public final PickerView pvwYear;

  private TimePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dataView, @NonNull PickerView pvwDay, @NonNull PickerView pvwMonth,
      @NonNull PickerView pvwYear) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.pvwDay = pvwDay;
    this.pvwMonth = pvwMonth;
    this.pvwYear = pvwYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated ConstraintLayout as the return value. A requested
    // attachment is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // data_view is checked first, so if every view is missing the error names data_view rather
      // than a picker.
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // Each lookup first sets id, so whichever search fails first decides the reported name: day,
      // then month, then year.
      id = R.id.pvw_day;
      PickerView pvwDay = ViewBindings.findChildViewById(rootView, id);
      if (pvwDay == null) {
        break missingId;
      }

      id = R.id.pvw_month;
      PickerView pvwMonth = ViewBindings.findChildViewById(rootView, id);
      if (pvwMonth == null) {
        break missingId;
      }

      id = R.id.pvw_year;
      PickerView pvwYear = ViewBindings.findChildViewById(rootView, id);
      if (pvwYear == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout raises ClassCastException only when every child exists.
      return new TimePickerViewBinding((ConstraintLayout) rootView, dataView, pvwDay, pvwMonth,
          pvwYear);
    }
    // Suppose data_view and the day and month pickers are found but the year picker is not. Then
    // id holds R.id.pvw_year, and the message ends with its package:id/pvw_year name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
