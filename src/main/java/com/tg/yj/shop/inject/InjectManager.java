/*
 * Fills an activity's fields marked with InjectView by reflection, giving each one the view found
 * by the annotation's id. getInstance hands out one shared manager, created on first call.
 */
package com.tg.yj.shop.inject;

import android.app.Activity;

import java.lang.reflect.Field;

public class InjectManager {
	private static InjectManager instance;

	private InjectManager() {

	}

	public static InjectManager getInstance() {
		if (instance == null) {
			synchronized (InjectManager.class) {
				instance = new InjectManager();
			}
		}
		return instance;
	}

	public void injectView(Activity activity) {
		if (activity == null) {
			throw new IllegalArgumentException("Missing necessary parameters");
		}
		@SuppressWarnings("rawtypes")
		Class cls = activity.getClass();
		Field[] fields = cls.getDeclaredFields();
		if (fields != null && fields.length > 0) {
			Field field = null;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				// Only fields declared on the activity's own class are scanned, not inherited
				// ones; an id with no matching view sets the field to null, and a type mismatch is
				// caught and printed.
				if (field.isAnnotationPresent(InjectView.class)) {
					InjectView injectView = field
							.getAnnotation(InjectView.class);
					int id = injectView.value();
					field.setAccessible(true);
					try {
						field.set(activity, activity.findViewById(id));
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
