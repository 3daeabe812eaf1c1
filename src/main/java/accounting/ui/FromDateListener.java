package accounting.ui;

import helpers.DateConverter;

/**
 * Stores the picked start date as day/month/year in the pending fromDate. It takes effect only
 * after submit.
 */
public final class FromDateListener implements DateConverter.DateListener {
	public final InvoicesListFragment dateSetter;

	public FromDateListener(final InvoicesListFragment dateSetter) {
		this.dateSetter = dateSetter;
	}

	@Override
	public final void onDateSelected(String year, String month, int day) {
		String statDate = day + "/" + month + "/" + year;
		dateSetter.fromDate = statDate;
	}
}
