package com.telvovia.stbemu.exceptions;

/** Thrown when a player is asked to play or prepare without a URL, or its source can't be set. Unchecked: the forwarding actions declare none. */
public class PlaybackException extends RuntimeException {
}
