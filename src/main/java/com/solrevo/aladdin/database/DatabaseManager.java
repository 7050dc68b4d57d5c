package com.solrevo.aladdin.database;

import com.solrevo.aladdin.util.AppContext;

/**
 * The app's database (aladdin.db), opened once: getSession() gives its DAOs.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final DaoSession session;

    private DatabaseManager() {
        session = new DaoMaster(new DaoMaster.OpenHelper(AppContext.getContext(), "aladdin.db").getWritableDb()).newSession();
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
