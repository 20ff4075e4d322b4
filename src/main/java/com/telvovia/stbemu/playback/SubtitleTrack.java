package com.telvovia.stbemu.playback;

/** A subtitle track; the default one stands for "none known". */
public class SubtitleTrack extends AudioTrack {
}
