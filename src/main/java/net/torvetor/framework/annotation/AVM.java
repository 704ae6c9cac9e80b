package net.torvetor.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view-model field that the base classes fill before initDataBindingConfig() runs:
 * one instance per activity (ViewModelProvider of the activity). FIELD target so that Kotlin puts it on the backing field of a lateinit property.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AVM {
}
