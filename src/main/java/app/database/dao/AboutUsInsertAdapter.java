package app.database.dao;

import com.gartetia.android.model.AboutUs;

import d1.o_2;
import h1.f_2;

/**
 * InsertAdapter for the aboutUses.
 */
public final class AboutUsInsertAdapter extends d1.d {
    public AboutUsInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // A rowId of 0 is stored as NULL. The column order here fixes the parameter indices used
        // in d.
        return "INSERT OR ABORT INTO `aboutUses` (`row_id`,`link`,`id`,`title`,`type`,`image_url`,`socials_json`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void d(f_2 statement, Object object) {
        AboutUs aboutUs = (AboutUs) object;
        statement.E(1, aboutUs.rowId);
        if (aboutUs.getLink() == null) {
            statement.a0(2);
        } else {
            statement.j(2, aboutUs.getLink());
        }
        // id at index 3 is bound unconditionally; link sits before it at index 2.
        statement.E(3, aboutUs.getId());
        if (aboutUs.getTitle() == null) {
            statement.a0(4);
        } else {
            statement.j(4, aboutUs.getTitle());
        }
        if (aboutUs.getType() == null) {
            statement.a0(5);
        } else {
            statement.j(5, aboutUs.getType());
        }
        if (aboutUs.getImageUrl() == null) {
            statement.a0(6);
        } else {
            statement.j(6, aboutUs.getImageUrl());
        }
        if (aboutUs.getSocialsJson() == null) {
            statement.a0(7);
        } else {
            statement.j(7, aboutUs.getSocialsJson());
        }
    }
}
