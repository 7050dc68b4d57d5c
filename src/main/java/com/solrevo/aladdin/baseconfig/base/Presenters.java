/*
 * Called from the onCreate of BaseFrameActivity and of BaseFrameFragment.
 */
package com.solrevo.aladdin.baseconfig.base;

import com.solrevo.aladdin.baseconfig.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter and model from the type arguments P and M of its base class, and
 * hands the presenter its model and its view.
 */
final class Presenters {
    private Presenters() {
    }

    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Object screen, Class<?> base) {
        Class<?> type = screen.getClass();
        // Climbs from the concrete screen class to the class whose direct superclass is base,
        // because only that class's generic superclass carries P and M. For example, with C
        // extends B and B extends BaseFrameActivity<P1, M1>, the loop stops at B.
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Type[] args = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments();
        try {
            // newInstance needs a public no-argument constructor on both the presenter class and
            // the model class.
            P presenter = (P) ((Class<?>) args[0]).newInstance();
            presenter.attach(((Class<?>) args[1]).newInstance(), screen);
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create the presenter of " + screen, e);
        }
    }
}
