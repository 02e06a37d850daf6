/*
 * Marks a field with the int id of the view to put in it; it is kept at runtime so InjectManager
 * can read it.
 */
package com.tg.yj.shop.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
	int value();
}
