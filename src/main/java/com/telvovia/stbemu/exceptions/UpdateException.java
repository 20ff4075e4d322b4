/*
 * A checked failure of the update process that carries only a message.
 */
package com.telvovia.stbemu.exceptions;

public class UpdateException extends Exception {
    public UpdateException(String message) {
        super(message);
    }
}
