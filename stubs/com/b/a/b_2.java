// Plain stand-in (not rebuilt) for the analytics library's app-start event.
package com.b.a;

public class b_2 {
}
