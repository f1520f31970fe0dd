/*
 * Immutable title and website pair. Both fields may be null, and the DAO matches rows on both.
 */
package com.SyraFen.HuanYuWorld.data;

/**
 * 书签：标题和网址
 */
public class Bookmark {

    private final String title;

    private final String website;

    public Bookmark(String title, String website) {
        this.title = title;
        this.website = website;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }
}
