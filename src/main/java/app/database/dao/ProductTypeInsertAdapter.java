package app.database.dao;

import d1.d;
import d1.o_2;
import entity.InvoiceItem;
import entity.ProductType;
import h1.f_2;

public final class ProductTypeInsertAdapter extends d {
    public ProductTypeInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) writes an id of 0 as NULL, while an id such as 12 is stored as is. The
        // binds are 1 id, 2 title, 3 subtitle, 4 type, 5 image_url.
        return "INSERT OR ABORT INTO `productTypes` (`id`,`title`,`subtitle`,`type`,`image_url`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        // Each text field becomes SQL NULL when its getter returns null.
        InvoiceItem productType = (ProductType) obj;
        statement.E(1, productType.getId());
        if (productType.getTitle() == null) {
            statement.a0(2);
        } else {
            statement.j(2, productType.getTitle());
        }
        if (productType.getSubtitle() == null) {
            statement.a0(3);
        } else {
            statement.j(3, productType.getSubtitle());
        }
        if (productType.getType() == null) {
            statement.a0(4);
        } else {
            statement.j(4, productType.getType());
        }
        if (productType.getImageUrl() == null) {
            statement.a0(5);
        } else {
            statement.j(5, productType.getImageUrl());
        }
    }
}
