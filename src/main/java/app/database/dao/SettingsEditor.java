/*
 * Contract for an editor of stored settings. It offers clear and a separate String setter for each
 * text setting, from address to website. setViewState and getViewState form the only pair that
 * carries a ChecksumSet, and getViewState is the only getter declared.
 */
package app.database.dao;

import com.gartetia.android.model.ChecksumSet;

public interface SettingsEditor {
    void clear();

    void setAddress(String str);

    void setButtonText(String str);

    void setCity(String str);

    void setCompany(String str);

    void setCountry(String str);

    void setDescription(String str);

    void setEmail(String str);

    void setFax(String str);

    void setFooter(String str);

    void setHeader(String str);

    void setHint(String str);

    void setLabel(String str);

    void setMobile(String str);

    void setNote(String str);

    void setPhone(String str);

    void setPlaceholder(String str);

    void setPostalCode(String str);

    void setSubtitle(String str);

    void setTag(String str);

    void setTitle(String str);

    void setViewState(ChecksumSet viewState);

    void setWebsite(String str);

    ChecksumSet getViewState();
}
