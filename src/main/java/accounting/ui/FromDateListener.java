/*
 * Gets the day, month and year chosen in the start-date picker and stores them as a
 * "day/month/year" string in the fragment's pending fromDate.
 */
package accounting.ui;

import app.launch.DatePickerHelper;

public final class FromDateListener implements DatePickerHelper.OnDateChangedListener {
	public final InvoicesListFragment dateSetter;

	public FromDateListener(final InvoicesListFragment dateSetter) {
		this.dateSetter = dateSetter;
	}

	@Override
	public final void onDateChanged(String year, String month, int day) {
		String statDate = day + "/" + month + "/" + year;
		dateSetter.fromDate = statDate;
	}
}
