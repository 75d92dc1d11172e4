/*
 * Binds the costs_chart_view layout, whose root view is itself the BarChart, so root and chart
 * refer to the same object.
 */
package expenses.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.expenses.R;

public final class CostsChartBinding implements ViewBinding {
  @NonNull
  private final BarChart rootView;

  @NonNull
  public final BarChart chart;

  private CostsChartBinding(@NonNull BarChart rootView, @NonNull BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public BarChart getRoot() {
    return rootView;
  }

  @NonNull
  public static CostsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand when asked; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.costs_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostsChartBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would give a binding with
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No lookup by id: a root that is not a BarChart fails here with ClassCastException.
    BarChart chart = (BarChart) rootView;

    return new CostsChartBinding((BarChart) rootView, chart);
  }
}
