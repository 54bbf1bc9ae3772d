package com.yourcompany.yourpublication.model;

/**
 * Backendless data class of a publication's session, filled from the Session rows that come with
 * each Publication. initialPage is 1-based.
 */
public class Session {

    private String name;
    private Integer initialPage;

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
