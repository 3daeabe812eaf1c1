package app.options;

import app.entity.SortEntity;

/**
 * An invoice sort option ("invoice_sorts"), stored in sortInvoice.
 */
public class InvoiceSort extends SortEntity {
}
