/*
 * Annotation kept at runtime so reflection can read the permission name attached to a method.
 */
package com.alsalor.methodname;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Nombre del permiso de un método.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodName {

	String name();

}
