/*
 * Realm-stored counterpart of SessionInfo, linked from the session list of PublicationRealm. The
 * public accessors go through realmGet$/realmSet$, so a managed proxy reads and writes the
 * database while an unmanaged instance uses the fields directly.
 */
package com.yourcompany.yourpublication.model;

import io.realm.RealmObject;
import io.realm.SessionRealmRealmProxyInterface;

/**
 * Has no primary key, so saving the same name and page twice gives two separate rows.
 */
public class SessionRealm extends RealmObject implements SessionRealmRealmProxyInterface {

    // Variables
    private String name;
    private Integer initialPage;

    /**
     * Realm needs this no-argument constructor to build instances.
     */
    public SessionRealm(){}

    public SessionRealm(String sessionName, Integer sessionInitialPage) {
        this.name = sessionName;
        this.initialPage = sessionInitialPage;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Integer getInitialPage() {
        return realmGet$initialPage();
    }

    public void setInitialPage(Integer initialPage) {
        realmSet$initialPage(initialPage);
    }

    @Override
    public Integer realmGet$initialPage() {
        return initialPage;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$initialPage(Integer initialPage) {
        this.initialPage = initialPage;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
