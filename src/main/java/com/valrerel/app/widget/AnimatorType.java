/*
 * Maps each constant to a BaseSlideAnimator subclass; newAnimator creates a fresh instance by
 * reflection on every call, so each subclass needs an accessible no-argument constructor.
 */
package com.valrerel.app.widget;

public enum AnimatorType {
	
	standard(VerticalSlideAnimator.class),
	slideIn(HorizontalSlideAnimator.class),
	;
	
	private Class<? extends BaseSlideAnimator> animatorClass;
	
	AnimatorType(Class<? extends BaseSlideAnimator> clazz) {
		animatorClass = clazz;
	}
	
	/**
	 * Any reflection failure becomes an Error, so a caller never receives null.
	 */
	public BaseSlideAnimator newAnimator() {
		try {
			return animatorClass.newInstance();
		} catch (ClassCastException e) {
			throw new Error("Can not init animatorClazz instance");
		} catch (InstantiationException e) {
			throw new Error("Can not init animatorClazz instance");
		} catch (IllegalAccessException e) {
			throw new Error("Can not init animatorClazz instance");
		}
	}
}
