// Plain stand-in (not rebuilt) for Play Services' KeepName annotation (a shrinker hint).
package com.google.android.gms.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface KeepName {
}
