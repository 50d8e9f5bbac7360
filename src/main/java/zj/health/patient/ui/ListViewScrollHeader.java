/*
 * A scroll listener that, once scrolling stops with the first row visible and the pager has more,
 * shows the indicator and asks the pager for its next page.
 */
package zj.health.patient.ui;

import android.widget.AbsListView;

/**
 * Loads the next page, shown above the rows, when the list is scrolled to its top.
 */
public class ListViewScrollHeader implements AbsListView.OnScrollListener {

    private final ListPagerRequestListener pager;
    private final ResourceLoadingIndicator indicator;

    public ListViewScrollHeader(ListPagerRequestListener pager, ResourceLoadingIndicator indicator) {
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checking only when scrolling settles keeps every scroll frame at the top from requesting
        // again.
        if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && pager.hasMore()) {
            indicator.setLoading(true);
            pager.loadNextPage();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
