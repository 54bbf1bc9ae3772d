/*
 * Declares a getter and setter pair, named with realmGet$ and realmSet$, for each stored field of
 * a publication record: id, name, session list, slice count, page count, and its date held both as
 * a String and as a Date.
 */
package io.realm;

import com.yourcompany.yourpublication.model.SessionRealm;

import java.util.Date;

public interface PublicationRealmRealmProxyInterface {
    public String realmGet$publicationObjectId();
    public void realmSet$publicationObjectId(String value);
    public String realmGet$publicationName();
    public void realmSet$publicationName(String value);
    public RealmList<SessionRealm> realmGet$sessionsRealm();
    public void realmSet$sessionsRealm(RealmList<SessionRealm> value);
    /**
     * The boxed Integer type lets the slice count be null, unlike an int.
     */
    public Integer realmGet$publicationSlices();
    public void realmSet$publicationSlices(Integer value);
    public String realmGet$publicationDate();
    public void realmSet$publicationDate(String value);
    public Integer realmGet$publicationPagesCount();
    public void realmSet$publicationPagesCount(Integer value);
    public Date realmGet$publicationDateDate();
    public void realmSet$publicationDateDate(Date value);
}
