package com.telvovia.stbemu.di;

/** The component for services; no service injects through it yet. */
public interface ServiceComponent {
}
