package app.options;

import app.entity.InvoiceItem;

/**
 * An invoice type ("invoice_types"), stored in invoiceTypes.
 */
public class InvoiceType extends InvoiceItem {
}
