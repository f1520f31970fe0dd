/*
 * Immutable record of one visit. The time is kept as formatted text, so HistoryDao matches it by
 * exact string, not as a parsed date.
 */
package com.SyraFen.HuanYuWorld.data;

/**
 * 历史记录：标题、网址和访问时间（如 "2024.01.31 08:05:09"）
 */
public class HistoryEntry {

    private final String title;

    private final String website;

    private final String time;

    public HistoryEntry(String title, String website, String time) {
        this.title = title;
        this.website = website;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }

    public String getTime() {
        return time;
    }
}
