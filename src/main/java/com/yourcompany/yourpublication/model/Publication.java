/*
 * Data object for a publication record in Backendless, with thin wrappers over
 * Backendless.Data.of(Publication.class) to save, remove and look up records. Each operation has a
 * blocking form that returns its result and an Async form that hands the result to an
 * AsyncCallback. The blocking forms do network work, so they should not run on the main thread,
 * where Android rejects network calls. ownerId, created, updated and objectId have no setters, so
 * this code never assigns them.
 */
package com.yourcompany.yourpublication.model;

import com.backendless.Backendless;
import com.backendless.async.callback.AsyncCallback;
import com.backendless.persistence.DataQueryBuilder;

import java.util.Date;
import java.util.List;

public class Publication {

    private String ownerId;
    private Date created;
    private Date updated;
    private String name;
    /**
     * Related Session records; null or empty unless the loaded record carries them.
     */
    private List<Session> sessions;
    private Date publicationDate;
    private String objectId;
    private Boolean published;
    private Integer pagesCount;
    private Integer slices;

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public Integer getPagesCount() {
        return pagesCount;
    }

    public void setPagesCount(Integer pagesCount) {
        this.pagesCount = pagesCount;
    }

    public Date getUpdated() {
        return updated;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Integer getSlices() {
        return slices;
    }

    public void setSlices(Integer slices) {
        this.slices = slices;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getCreated() {
        return created;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

    public Publication save()
    {
        // Use the returned instance afterwards, since it is the one that carries the
        // server-assigned values such as objectId.
        return Backendless.Data.of( Publication.class ).save( this );
    }

    public void saveAsync( AsyncCallback<Publication> callback )
    {
        Backendless.Data.of( Publication.class ).save( this, callback );
    }

    public Long remove()
    {
        // The record to delete is identified by this object's objectId, so the instance must come
        // from a save or a lookup.
        return Backendless.Data.of( Publication.class ).remove( this );
    }

    public void removeAsync( AsyncCallback<Long> callback )
    {
        Backendless.Data.of( Publication.class ).remove( this, callback );
    }

    public static Publication findById( String id )
    {
        return Backendless.Data.of( Publication.class ).findById( id );
    }

    public static void findByIdAsync( String id, AsyncCallback<Publication> callback )
    {
        Backendless.Data.of( Publication.class ).findById( id, callback );
    }

    public static Publication findFirst()
    {
        // First and last follow the server's default ordering of the table.
        return Backendless.Data.of( Publication.class ).findFirst();
    }

    public static void findFirstAsync( AsyncCallback<Publication> callback )
    {
        Backendless.Data.of( Publication.class ).findFirst( callback );
    }

    public static Publication findLast()
    {
        return Backendless.Data.of( Publication.class ).findLast();
    }

    public static void findLastAsync( AsyncCallback<Publication> callback )
    {
        Backendless.Data.of( Publication.class ).findLast( callback );
    }

    public static List<Publication> find( DataQueryBuilder queryBuilder )
    {
        // Returns one page of matches as limited by the query builder's page size, not necessarily
        // every matching record.
        return Backendless.Data.of( Publication.class ).find( queryBuilder );
    }

    public static void findAsync( DataQueryBuilder queryBuilder, AsyncCallback<List<Publication>> callback )
    {
        Backendless.Data.of( Publication.class ).find( queryBuilder, callback );
    }
}
