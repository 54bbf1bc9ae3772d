/*
 * Realm-stored copy of a publication for offline use, keyed by the Backendless object id. Every
 * public getter and setter goes through the realmGet$/realmSet$ pair from the proxy interface
 * rather than touching the field directly. For a managed object, Realm supplies a proxy subclass
 * whose accessor overrides read and write the database. On an unmanaged instance, the overrides
 * here just use the fields. The date is held twice, once as display text and once as a Date.
 */
package com.yourcompany.yourpublication.model;

import io.realm.PublicationRealmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class PublicationRealm extends RealmObject implements PublicationRealmRealmProxyInterface {

    /**
     * Primary key: inserting a second row with the same id is rejected, while copyToRealmOrUpdate
     * overwrites the existing row.
     */
    @PrimaryKey
    private String publicationObjectId;
    private String publicationDate;
    private String publicationName;
    private Integer publicationPagesCount;
    private Integer publicationSlices;
    /**
     * Links to SessionRealm rows; deleting this publication does not delete the linked session
     * rows with it.
     */
    private RealmList<SessionRealm> sessionsRealm;
    /**
     * Same date as publicationDate but typed as a Date, so queries can sort and compare it
     * chronologically.
     */
    private Date publicationDateDate;

    /**
     * Realm requires a public no-argument constructor to create instances.
     */
    public PublicationRealm(){}

    /**
     * Leaves sessionsRealm null on this unmanaged instance.
     */
    public PublicationRealm(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices, Date publicationDateDate) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
        this.publicationDateDate = publicationDateDate;
    }

    /**
     * The list may hold unmanaged sessions; copying this object into Realm copies the linked
     * sessions along with it.
     */
    public PublicationRealm(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices, RealmList<SessionRealm> sessionsRealm, Date publicationDateDate) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
        this.sessionsRealm = sessionsRealm;
        this.publicationDateDate = publicationDateDate;
    }

    public String getPublicationObjectId() {
        return realmGet$publicationObjectId();
    }

    public void setPublicationObjectId(String publicationObjectId) {
        realmSet$publicationObjectId(publicationObjectId);
    }

    public String getPublicationDate() {
        return realmGet$publicationDate();
    }

    public void setPublicationDate(String publicationDate) {
        realmSet$publicationDate(publicationDate);
    }

    public String getPublicationName() {
        return realmGet$publicationName();
    }

    public void setPublicationName(String publicationName) {
        realmSet$publicationName(publicationName);
    }

    public Integer getPublicationPagesCount() {
        return realmGet$publicationPagesCount();
    }

    public void setPublicationPagesCount(Integer publicationPagesCount) {
        realmSet$publicationPagesCount(publicationPagesCount);
    }

    public Integer getPublicationSlices() {
        return realmGet$publicationSlices();
    }

    public void setPublicationSlices(Integer publicationSlices) {
        realmSet$publicationSlices(publicationSlices);
    }

    public RealmList<SessionRealm> getSessionsRealm() {
        return realmGet$sessionsRealm();
    }

    public void setSessionsRealm(RealmList<SessionRealm> sessionsRealm) {
        realmSet$sessionsRealm(sessionsRealm);
    }

    public Date getPublicationDateDate() {
        return realmGet$publicationDateDate();
    }

    public void setPublicationDateDate(Date publicationDateDate) {
        realmSet$publicationDateDate(publicationDateDate);
    }

    @Override
    public String realmGet$publicationDate() {
        return publicationDate;
    }

    @Override
    public Date realmGet$publicationDateDate() {
        return publicationDateDate;
    }

    @Override
    public String realmGet$publicationName() {
        return publicationName;
    }

    @Override
    public String realmGet$publicationObjectId() {
        return publicationObjectId;
    }

    @Override
    public Integer realmGet$publicationPagesCount() {
        return publicationPagesCount;
    }

    @Override
    public Integer realmGet$publicationSlices() {
        return publicationSlices;
    }

    /**
     * Returns a raw RealmList to match the interface signature; callers get the typed list through
     * getSessionsRealm.
     */
    @Override
    public RealmList realmGet$sessionsRealm() {
        return sessionsRealm;
    }

    @Override
    public void realmSet$publicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    @Override
    public void realmSet$publicationDateDate(Date publicationDateDate) {
        this.publicationDateDate = publicationDateDate;
    }

    @Override
    public void realmSet$publicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    @Override
    public void realmSet$publicationObjectId(String publicationObjectId) {
        this.publicationObjectId = publicationObjectId;
    }

    @Override
    public void realmSet$publicationPagesCount(Integer publicationPagesCount) {
        this.publicationPagesCount = publicationPagesCount;
    }

    @Override
    public void realmSet$publicationSlices(Integer publicationSlices) {
        this.publicationSlices = publicationSlices;
    }

    @Override
    public void realmSet$sessionsRealm(RealmList<SessionRealm> sessionsRealm) {
        this.sessionsRealm = sessionsRealm;
    }
}
