/*
 * Gets the day, month and year chosen in the end-date picker and stores them as a "day/month/year"
 * string in the fragment's pending toDate.
 */
package accounting.ui;

import app.launch.DatePickerHelper;

public final class ToDateListener implements DatePickerHelper.OnDateChangedListener {
	public final InvoicesListFragment dateSetter;

	public ToDateListener(final InvoicesListFragment dateSetter) {
		this.dateSetter = dateSetter;
	}

	@Override
	public final void onDateChanged(String year, String month, int day) {
		String endDate = day + "/" + month + "/" + year;
		dateSetter.toDate = endDate;
	}
}
