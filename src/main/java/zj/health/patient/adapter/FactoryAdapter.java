/*
 * Backs a list with a List of items. Each new row is inflated from getLayoutId and given a holder
 * from createViewHolder, stored as the row's tag. Each shown row's holder then binds the item at
 * its position. A null list counts as empty.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are inflated from one layout and filled by a view holder.
 */
public abstract class FactoryAdapter<T> extends BaseAdapter {

    public interface ViewHolderFactory<T> {
        void bind(T data);
    }

    private final LayoutInflater inflater;
    private final List<T> items;

    public FactoryAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    protected abstract int getLayoutId();

    protected abstract ViewHolderFactory<T> createViewHolder(View view);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; a recycled row reuses its tagged holder, so createViewHolder
        // runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            convertView.setTag(createViewHolder(convertView));
        }
        ((ViewHolderFactory<T>) convertView.getTag()).bind(getItem(position));
        return convertView;
    }
}
