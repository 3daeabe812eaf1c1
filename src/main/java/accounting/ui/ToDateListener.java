package accounting.ui;

import helpers.DateConverter;

/**
 * Stores the picked end date as day/month/year in the pending toDate. It takes effect only after
 * submit.
 */
public final class ToDateListener implements DateConverter.DateListener {
	public final InvoicesListFragment dateSetter;

	public ToDateListener(final InvoicesListFragment dateSetter) {
		this.dateSetter = dateSetter;
	}

	@Override
	public final void onDateSelected(String year, String month, int day) {
		String endDate = day + "/" + month + "/" + year;
		dateSetter.toDate = endDate;
	}
}
