// Stand-in for Gson's field-name annotation (com.google.gson.annotations.SerializedName) under its
// shrunk name; the project's JsonHelper makes Gson honour it.
package com.google.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    /** the JSON name of the field */
    String a();
}
