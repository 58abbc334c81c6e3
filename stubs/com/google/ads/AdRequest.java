/*
 * Stand-in for the old AdMob SDK's ad request (com.google.ads): holds what the app asks for.
 */
package com.google.ads;

import java.util.Set;
import java.util.TreeSet;

public class AdRequest {

    private boolean testing;
    private final Set<String> keywords = new TreeSet<String>();

    public AdRequest setTesting(boolean testing) {
        this.testing = testing;
        return this;
    }

    public AdRequest setKeywords(Set<String> keywords) {
        this.keywords.clear();
        this.keywords.addAll(keywords);
        return this;
    }

    public boolean isTesting() {
        return testing;
    }

    public Set<String> getKeywords() {
        return keywords;
    }
}
