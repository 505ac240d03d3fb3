/*
 * Declares the Room database whose four abstract accessors Room implements, each returning one
 * DAO.
 */
package com.brisavik.prinefen.core.data.datasource.local;

import androidx.annotation.Keep;
import androidx.room.RoomDatabase;

import app.pass.data.CardBalanceDao;
import app.pass.data.ConsumerAccountDao;
import app.pass.data.MessageDao;
import app.pass.data.PassDao;

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
public abstract class PluxeeDatabase extends RoomDatabase {
    public abstract ConsumerAccountDao cardDao();

    public abstract CardBalanceDao passDao();

    public abstract MessageDao userDao();

    public abstract PassDao productDao();
}
