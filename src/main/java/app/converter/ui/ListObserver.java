/*
 * Observes LiveData for SelectVideoFragment2. Mode 0 receives the video list and redraws the
 * screen from it, while any other mode treats the value as a String and only calls refresh().
 */
package app.converter.ui;

import java.util.List;

import androidx.lifecycle.Observer;

import app.ui.binding.InputFormExtraBindingBase;

public final class ListObserver implements Observer {
	public final int mode;
	public final SelectVideoFragment2 fragment;

	public ListObserver(SelectVideoFragment2 fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		int mode = this.mode;
		SelectVideoFragment2 fragment = this.fragment;
		switch(mode) {
			case 0:
				// The title text shows only for an empty list (visibility 0 is VISIBLE, 8 is
				// GONE).
				List list = (List) obj;
				((InputFormExtraBindingBase)fragment.binding).actionView.setVisibility(8);
				((InputFormExtraBindingBase)fragment.binding).titleView.setText(2132017446);
				((InputFormExtraBindingBase) fragment.binding).titleView.setVisibility(list.isEmpty() ? 0 : 8);
				fragment.adapter.submitList(list);
				// A non-empty searchKey is reapplied after submitList, so the filter survives each
				// list update.
				if (!fragment.searchKey.isEmpty()) {
					fragment.onSearchTextChanged(fragment.searchKey);
				}
				((InputFormExtraBindingBase)fragment.binding).listView.post(new PendingRunnable(fragment, 4));
				break;
			default:
				String str = (String) obj;
				fragment.refresh();
				break;
		}
	}
}
