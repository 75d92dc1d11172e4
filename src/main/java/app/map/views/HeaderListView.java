package app.map.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Overlays a header on a ListView and slides it up once the list has scrolled past
 * HEADER_SCROLL_LIMIT px. A spacer row at the top of the list reserves the header's height.
 */
public class HeaderListView extends RelativeLayout {
	private Context context;
	private ListView listView;
	private View header;
	private View headerSpacer;
	private int scrollOffset = 0;	
	private Animation currentAnimation = null;
	private int headerHeight = 0;
	private int headerMargin = 0;
	/**
	 * A row's height is recorded by position when that row is first visible. Rows never seen in
	 * that slot count as 0, so the computed offset is an estimate.
	 */
	private Dictionary<Integer, Integer> itemHeights = new Hashtable<Integer, Integer>();
	private static final int HEADER_SCROLL_LIMIT = 150;
	
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		 @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int newScrollOffset = HeaderListView.this.computeScroll(view);
			int scrollDelta = newScrollOffset - scrollOffset;
			// The header moves only when the computed offset has changed.
			if (scrollDelta != 0) 
				HeaderListView.this.slideHeader(scrollDelta);
			scrollOffset = newScrollOffset;
		 }

		 @Override
		 public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
				HeaderListView.this.resetHeader();
		}
	};
	
	public HeaderListView(Context context) {
		super(context);
		this.context = context;
	}
	
	public HeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}	
	
	/**
	 * Computes the scroll position (in px) used to calculate the top margin of the header.
	 */
	private int computeScroll(AbsListView listView) {
		View c = listView.getChildAt(0);
		if (c == null) return 0;
		// For example, first visible position 2 with its top at −30 and known heights 100 and 80
		// gives 30 + 100 + 80 = 210.
		int top = -c.getTop();
		itemHeights.put(listView.getFirstVisiblePosition(), c.getHeight());
		// find the total height of ALL the elements up to the first visible position of the list
		for(int i = 0; i < listView.getFirstVisiblePosition(); i++) {
			if (itemHeights.get(i) != null) {
				top += itemHeights.get(i);
			}
		}
		return top;
	}
	
	/**
	 * Resets the header to its orignal position.
	 */
	private void resetHeader(){
		// On idle the target margin moves into the layout, and a zero translation replaces the
		// held one, so the header is not offset twice.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)header.getLayoutParams();
		// apply the current header margin to the layout
		params.topMargin = headerMargin;
		header.setLayoutParams(params);
		// clear the previous translation
		Animation animation = new TranslateAnimation(0, 0, 0, 0);
		animation.setFillAfter(true);
		header.startAnimation(animation);
	}
	
	/**
	 * Slides the header with a smooth animation using moveDelta as the target delta of the margin.
	 */
	private void slideHeader(int moveDelta){
		// This is scrollOffset from before the current scroll event, because the listener updates
		// it after this call.
		if (scrollOffset > HEADER_SCROLL_LIMIT){
			// target header position from the scroll past the limit
			moveDelta = -(scrollOffset - HEADER_SCROLL_LIMIT) - moveDelta;
			// With scrollOffset 200 and moveDelta 10 the target is −50 − 10 = −60, which is then
			// clamped to the range −headerHeight to 0.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header.getLayoutParams();
			// keep the target between fully hidden and fully shown
			if (moveDelta < (-headerHeight))
				moveDelta = -headerHeight;
			else if (moveDelta > 0) 
				moveDelta = 0;
			// already fully hidden, nothing to animate
			if ((moveDelta == -headerHeight) && (headerMargin == -headerHeight)) return;
			// set the new header pos
			currentAnimation =  new TranslateAnimation(0, 0, headerMargin - params.topMargin, moveDelta - params.topMargin);
			// The translation is relative to the layout margin last applied in resetHeader, and
			// fill-after holds the header at the target.
			currentAnimation.setFillAfter(true);
			header.startAnimation(currentAnimation);
			// The target reaches the layout only when scrolling stops.
			headerMargin = moveDelta;							
		}
	}
	
	public void setAdapter(ListAdapter adapter){
		listView.setAdapter(adapter);
	}
	
	public void setEmptyView(View emptyView){
		listView.setEmptyView(emptyView);
	}
	
	/**
	 * The ListView is created here, so this must run before setAdapter, setEmptyView or the
	 * listener and visibility setters.
	 */
	public void setHeader(int layoutId){
		// inflate the header
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		header = inflater.inflate(layoutId, null, false);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		this.addView(header, headerParams);
		// add the list view
		listView = new ListView(this.context);
		LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		listParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		listView.setLayoutParams(listParams);
		this.addView(listView, listParams);
		// set the anon OnScrollListener
		listView.setOnScrollListener(scrollListener);
		// get the current header height and add additional spacer to compensate for offset (in the listview)
		headerSpacer = new View(this.context);
		listView.addHeaderView(headerSpacer);
		header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// The listener is removed after the first layout, so the spacer keeps the height
				// measured then.
				header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				HeaderListView.this.headerHeight = header.getMeasuredHeight();
				AbsListView.LayoutParams spacerParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, HeaderListView.this.headerHeight);
				headerSpacer.setLayoutParams(spacerParams);
			}
		});
		// The header was added before the list, so it is brought to the front to draw over it.
		header.bringToFront();
	}
	
	public void setListOnItemClickListener(AdapterView.OnItemClickListener listener){
		listView.setOnItemClickListener(listener);
	}
	
	public void setListVisibility(int visibility){
		listView.setVisibility(visibility);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		listView.setOnItemClickListener(listener);
	}
}
