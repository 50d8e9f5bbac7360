package zj.health.patient.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A list of paged items: the first page loads when the fragment is created, the next one when
 * the list is scrolled to its end while more are left; the empty view shows when the list shows
 * none. A list that shows another adapter (a search result) loads no page.
 */
public abstract class PagedItemFragment extends ListFragment implements AbsListView.OnScrollListener {

    protected ListPagerRequestListener pager;
    protected List items;
    protected TextView emptyView;
    private FactoryAdapter adapter;
    private ResourceLoadingIndicator loadMore;

    protected abstract ListPagerRequestListener createPager();

    protected abstract List createItems();

    protected abstract FactoryAdapter createAdapter(List items);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_paged_list, container, false);
        emptyView = (TextView) view.findViewById(R.id.emptyview);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        items = createItems();
        pager = createPager();
        adapter = createAdapter(items);
        HeaderFooterListAdapter list = new HeaderFooterListAdapter(getListView(), adapter);
        loadMore = new ResourceLoadingIndicator(getActivity(), getLoadMoreTextId());
        loadMore.bind(list, false, true);
        setListAdapter(list);
        getListView().setOnScrollListener(this);
        pager.loadNextPage();
    }

    @Override
    public void onDestroyView() {
        pager.cancelRequest();
        super.onDestroyView();
    }

    /**
     * Adds the page to the items and shows them.
     */
    public void onLoadFinished(List data) {
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
        loadMore.setLoading(pager.hasMore());
        ViewUtils.setGone(emptyView, !getListView().getAdapter().isEmpty());
    }

    public void setEmptyText(int res) {
        emptyView.setText(res);
    }

    public int getLoadMoreTextId() {
        return R.string.load_more;
    }

    protected boolean isUsable() {
        return getActivity() != null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getAdapter() == getListAdapter() && firstVisibleItem + visibleItemCount >= totalItemCount && pager.hasMore()) {
            pager.loadNextPage();
        }
    }
}
