package com.telvovia.stbemu.database;

/** The news text of one update in one language. */
public class DBUpdateNews extends Entity {
    private Long updateId;
    private String language;
    private String text;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdate(DBUpdate update) {
        updateId = update.getId();
    }
}
