/*
 * One news text of an update, with the language it is in.
 */
package com.telvovia.stbemu.httpapi.update;

public class UpdateNews {
    public String language;
    public String text;
}
