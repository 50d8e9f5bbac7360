package com.pelvofen.widget.titlepup;

import android.view.View;
import android.widget.AdapterView;

	class TitlePopup$1 implements AdapterView.OnItemClickListener
	{
		final TitlePopup popup;

		TitlePopup$1(TitlePopup popup)
		{
			this.popup = popup;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id)
		{
			// Dismisses before notifying, so the listener always runs with the popup already
			// closed.
			popup.dismiss();
			
			if (popup.onItemOnClickListener != null)
			{
				popup.items.get(position);
				popup.onItemOnClickListener.onItemClick(position);
			}
		}
	}
