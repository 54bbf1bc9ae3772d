/*
 * Serializable name and initial page of one session, held in the list of PublicationInfo so that
 * it is serialized along with the publication.
 */
package com.yourcompany.yourpublication.model;

import java.io.Serializable;

public class SessionInfo implements Serializable{

    // Variables
    private String name;
    /**
     * An Integer, so it can be null when no page was given.
     */
    private Integer initialPage;

    public SessionInfo(){}

    public SessionInfo(String sessionName, Integer sessionInitialPage) {
        this.name = sessionName;
        this.initialPage = sessionInitialPage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getInitialPage() {
        return initialPage;
    }

    public void setInitialPage(Integer initialPage) {
        this.initialPage = initialPage;
    }
}
