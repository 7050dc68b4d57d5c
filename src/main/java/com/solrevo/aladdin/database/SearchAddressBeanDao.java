package com.solrevo.aladdin.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO's access to the table SEARCH_ADDRESS_BEAN, one row a SearchAddressBean (the address
 * search history).
 */
public class SearchAddressBeanDao extends AbstractDao<SearchAddressBean, Long> {
    public static final String TABLENAME = "SEARCH_ADDRESS_BEAN";

    /** The columns, which greenDAO reads from this class by name. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Poi = new Property(1, String.class, "poi", false, "POI");
        public final static Property Lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(3, double.class, "lng", false, "LNG");
        public final static Property Snippet = new Property(4, String.class, "snippet", false, "SNIPPET");
    }

    public SearchAddressBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(Database db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"SEARCH_ADDRESS_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"POI\" TEXT,\"LAT\" REAL NOT NULL,\"LNG\" REAL NOT NULL,\"SNIPPET\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchAddressBean entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getPoi() != null) {
            stmt.bindString(2, entity.getPoi());
        }
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLng());
        if (entity.getSnippet() != null) {
            stmt.bindString(5, entity.getSnippet());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchAddressBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SearchAddressBean readEntity(Cursor cursor, int offset) {
        SearchAddressBean entity = new SearchAddressBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SearchAddressBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setPoi(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setLng(cursor.getDouble(offset + 3));
        entity.setSnippet(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(SearchAddressBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(SearchAddressBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(SearchAddressBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
