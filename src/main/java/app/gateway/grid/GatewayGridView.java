/*
 * Shows a list of gateways as a selectable grid in a RecyclerView backed by a GridAdapter, with a
 * pay button that follows the chosen gateway's regulations. A selection in the adapter fires its
 * actionCallback, which leads to onRegulationsChanged: that loads the selected gateway's
 * regulations, enables the pay button only when they are loaded and accepted, and scrolls the
 * enclosing NestedScrollView to the bottom. initViews creates a default adapter, and XML
 * attributes may replace it through configureAdapter. bind then supplies the gateway list and
 * config and finds the scroll view.
 */
package app.gateway.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.view.GatewayView;
import app.legal.regulation.Regulation;
import app.payment.util.SdkLogger;

import app.tlv.util.TlvUtils;
import core.ui.grid.GridAdapter;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Layout for multiple selection
 */
public abstract class GatewayGridView extends GatewayView {
	public RecyclerView recyclerView;
	/**
	 * Replaced by every configureAdapter call, so values set on an earlier adapter, such as its
	 * gateways, are not carried over.
	 */
	public GridAdapter adapter;
	/**
	 * Null until bind, and still null when no NestedScrollView ancestor exists; the scroll step is
	 * then skipped.
	 */
	public NestedScrollView scrollView;

	public GatewayGridView(Context context) {
		super(context);
	}

	public GatewayGridView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public GatewayGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public GatewayGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Walks up the parent chain and returns the nearest NestedScrollView ancestor, or null at the
	 * root. A view not yet attached has no parents, so the result is null.
	 */
	private NestedScrollView getParentScrollView() {
		ViewParent parent = this;
		while (parent.getParent() != null) {
			parent = parent.getParent();
			if (parent instanceof NestedScrollView) {
				return (NestedScrollView) parent;
			}
		}
		return null;
	}

	private void onAdapterChanged() {
		onRegulationsChanged();
	}

	private void scrollToBottom() {
		// Only reached through onRegulationsChanged, which checks scrollView for null first.
		scrollView.fullScroll(View.FOCUS_DOWN);
	}

	@Override
	public void initViews() {
		bindViews();
		recyclerView = findViewById(R.id.ap_recycler_view);
		// configureAdapter uses recyclerView, so the view must be found first. The defaults here,
		// 3 columns and zero radius, elevation and height, match the XML defaults read in
		// initAttributes.
		configureAdapter(3, getDefaultGrayColor(), getDefaultTextColor(), 0, 0, 0, null);
		setTextViewDarkModeIfEnable(findViewById(R.id.ap_header));
	}

	@Override
	public void initAttributes(Context context, AttributeSet attrs) {
		if (attrs == null) return;
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.APGatewayGridView);

		// Each group of attributes has its own try block, so one failing group is logged and the
		// others are still applied.
		try {
			final String contentHeaderText = styledAttrs.getString(R.styleable.APGatewayGridView_contentHeaderText);
			setContentHeaderText(contentHeaderText);
		} catch (Exception e) {
			SdkLogger.logIfEnabled("APGatewayGridView", "Problem while analyzing header text attr: ", e);
		}

		try {
			final int buttonWidth = styledAttrs.getDimensionPixelSize(R.styleable.APGatewayGridView_buttonWidth, 0);
			setButtonWidth(buttonWidth);
		} catch (Exception e) {
			SdkLogger.logIfEnabled("APGatewayGridView", "Problem while analyzing buttonWidth attr: ", e);
		}

		try {
			// Building a new adapter here needs recyclerView from initViews. It also drops the
			// adapter made there, so gateways must be bound afterwards.
			final int spanCount = styledAttrs.getInteger(R.styleable.APGatewayGridView_spanCount, 3);
			final int cellStrokeColor = styledAttrs.getColor(R.styleable.APGatewayGridView_cellStrokeColor, getDefaultGrayColor());
			final int cellStrokeSelectedColor = styledAttrs.getColor(R.styleable.APGatewayGridView_cellStrokeSelectedColor, getDefaultTextColor());
			final int cellRadius = styledAttrs.getDimensionPixelSize(R.styleable.APGatewayGridView_cellRadius, 0);
			final int cellElevation = styledAttrs.getDimensionPixelSize(R.styleable.APGatewayGridView_cellElevation, 0);
			final int cellMaxHeight = styledAttrs.getDimensionPixelSize(R.styleable.APGatewayGridView_cellMaxHeight, 0);
			final Drawable cellPlaceholder = styledAttrs.getDrawable(R.styleable.APGatewayGridView_cellPlaceholder);

			configureAdapter(spanCount, cellStrokeColor, cellStrokeSelectedColor, cellRadius, cellElevation, cellMaxHeight, cellPlaceholder);

		} catch (Exception e) {
			SdkLogger.logIfEnabled("APGatewayGridView", "Problem while analyzing styles attrs: ", e);
		}

		try {
			final float regulationTextSize = styledAttrs.getDimension(R.styleable.APGatewayGridView_regulationTextSize, 0);
			setRegulationTextSize(regulationTextSize);

			final int regulationTextColor = styledAttrs.getColor(R.styleable.APGatewayGridView_regulationTextColor, 0);
			setRegulationTextColor(regulationTextColor);

			final float moreLessTextSize = styledAttrs.getDimension(R.styleable.APGatewayGridView_moreLessTextSize, 0);
			setRegulationMoreLessTextSize(moreLessTextSize);

			final int moreLessTextLinkColor = styledAttrs.getColor(R.styleable.APGatewayGridView_regulationLinkColor, 0);
			setRegulationLinksColor(moreLessTextLinkColor);
			applyColors();
		} catch (Exception e) {
			SdkLogger.logIfEnabled("APGatewayGridView", "Problem while analyzing regulations style attr: ", e);
		}
		styledAttrs.recycle();
	}

	@Override
	public void setRegulations(List<Regulation> regulations) {
		super.setRegulations(regulations);
		setPayButtonEnable(areRegulationsAccepted());
	}

	public APGateway getSelectedGateway() {
		// An out-of-range position means nothing is selected and yields null. For example, with 5
		// gateways, a position of -1 after a reset, or of 5, both give null.
		if (adapter.selectedPosition < 0 || adapter.selectedPosition >= adapter.gateways.size()) return null;
		return adapter.gateways.get(adapter.selectedPosition);
	}

	@Override
	public void setContentVisible(boolean show) {
		super.setContentVisible(show);
		// Showing the content clears the selection, so the grid starts with no gateway chosen.
		if (show && adapter != null) {
			adapter.selectedPosition = -1;
			adapter.refresh();
		}
		// The button is disabled whether the content is shown or hidden, until a new selection
		// enables it through onRegulationsChanged.
		setPayButtonEnable(false);
	}

	/**
	 * @param gateways all gateways APGateway object
	 * @param config   APConfig object
	 */
	public void bind(@NonNull final List<APGateway> gateways, @NonNull final APConfig config) {
		// The config is validated before any field changes. The adapter keeps a reference to the
		// given list, not a copy.
		TlvUtils.validateConfig(config);
		this.config = config;
		adapter.gateways = gateways;
		adapter.refresh();
		// The view must be attached inside its scroll view by the time bind runs, or auto-scroll
		// stays off.
		scrollView = getParentScrollView();
	}

	/**
	 * Set width of the pay button
	 *
	 * @param buttonWidth given width
	 */
	public void setButtonWidth(int buttonWidth) {
		setPayButtonWidth(buttonWidth);
	}

	/**
	 * Set elevation for gateway cells
	 *
	 * @param cellElevation elevation
	 */
	public void setCellElevation(int cellElevation) {
		adapter.cellElevation = cellElevation;
		adapter.refresh();
	}

	/**
	 * Sets the maximum height for the grid cells.
	 *
	 * @param cellMaxHeight maximum cell height
	 */
	public void setCellMaxHeight(int cellMaxHeight) {
		adapter.cellMaxHeight = cellMaxHeight;
		adapter.refresh();
	}

	/**
	 * Sets drawable which will be presented before image will be set.
	 *
	 * @param cellPlaceholder placeholder drawable
	 */
	public void setCellPlaceholder(Drawable cellPlaceholder) {
		adapter.cellPlaceholder = cellPlaceholder;
		adapter.refresh();
	}

	/**
	 * Set radius for gateway cells in grid in px
	 *
	 * @param cellRadius radius
	 */
	public void setCellRadius(int cellRadius) {
		adapter.cellRadius = cellRadius;
		adapter.refresh();
	}

	/**
	 * Set stroke of grid cell
	 *
	 * @param cellStrokeColor stroke color
	 */
	public void setCellStrokeColor(@ColorInt int cellStrokeColor) {
		adapter.cellStrokeColor = cellStrokeColor;
		adapter.refresh();
	}

	/**
	 * Set stroke of grid cell
	 *
	 * @param cellStrokeSelectedColor selected Gateway stroke color
	 */
	public void setCellStrokeSelectedColor(@ColorInt int cellStrokeSelectedColor) {
		adapter.cellStrokeSelectedColor = cellStrokeSelectedColor;
		adapter.refresh();
	}

	@Override
	public void setLayout(Context context) {
		inflate(context, R.layout.ap_layout_gateway_grid, this);
	}

	/**
	 * Set number of elements per row
	 *
	 * @param spanCount number of elements
	 */
	public void setSpanCount(int spanCount) {
		// Only the layout manager is swapped; the adapter and its selection stay as they are.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
	}

	public final void onRegulationsChanged() {
		// With no selection, null is passed to loadRegulations.
		loadRegulations(getSelectedGateway());
		// Both conditions must hold: a selection whose regulations have not loaded yet leaves the
		// button disabled even if nothing needs accepting.
		setPayButtonEnable(regulationsLoaded.get() && areRegulationsAccepted());
		if (scrollView != null) {
			// Posting queues the scroll on the UI thread, so it runs after this update has
			// returned.
			scrollView.post(this::scrollToBottom);
		}
	}

	public final void configureAdapter(int spanCount, @ColorInt int cellStrokeColor, @ColorInt int cellStrokeSelectedColor,
																int cellRadius, int cellElevation, int cellMaxHeight, Drawable cellPlaceholder) {
		adapter = new GridAdapter(getContext(), cellStrokeColor, cellStrokeSelectedColor, cellRadius, cellElevation, cellMaxHeight, cellPlaceholder);
		// Routes every grid change to onRegulationsChanged, which keeps the button and regulations
		// tied to the current selection.
		adapter.actionCallback = this::onAdapterChanged;
		adapter.refresh();
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemViewCacheSize(getContext().getResources().getInteger(R.integer.recycler_view_cache_size));
		recyclerView.setAdapter(adapter);
		// In the layout editor's edit mode there is no bound data, so the adapter shows its
		// preview instead.
		if (isInEditMode()) {
			adapter.showPreview();
		}
	}
}
