package io.realm;

/**
 * Paired get and set methods, one pair per stored field of a session. initialPage is an Integer,
 * so it may be null.
 */
public interface SessionRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$initialPage();
    public void realmSet$initialPage(Integer value);
}
