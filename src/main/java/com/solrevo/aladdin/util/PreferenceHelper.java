/*
 * Wraps one SharedPreferences file in static methods. init opens the file and one shared Editor,
 * put writes a value by its runtime type and saves it at once, and the getters read values back.
 * init must run first, since both fields stay null until then. Saving goes through EditorCompat,
 * which uses apply when it is available and commit otherwise.
 */
package com.solrevo.aladdin.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreferenceHelper {
    private static  SharedPreferences.Editor editor;
    private static  SharedPreferences preferences;

    /**
     * Only the first call takes effect; later calls with another file name are ignored.
     */
    public static void init(String file, Context context) {
        if(preferences == null) {
            preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
    }

    public static void put(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Types with no dedicated setter, such as Double, are stored as their toString text
            // and must be read back with getString. A null value throws NullPointerException here.
            editor.putString(key,value.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void clear() {
        editor.clear();
        EditorCompat.applyOrCommit(editor);
    }

    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first loaded. A null value means the Editor
         * interface has no public apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and writes to disk in the background, while
                    // commit blocks until the write is done.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is missing or its reflective call throws. Those exceptions are
            // swallowed, so the change is still saved through commit.
            editor.commit();
        }
    }
}
