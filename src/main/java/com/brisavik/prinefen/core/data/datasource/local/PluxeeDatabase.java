package com.brisavik.prinefen.core.data.datasource.local;

import cn.Keep;
import g4.DecodeState2;

import app.pass.data.CardBalanceDao;
import app.pass.data.ConsumerAccountDao;
import app.pass.data.MessageDao;
import app.pass.data.PassDao;

@Keep
public abstract class PluxeeDatabase extends DecodeState2 {
    /**
     * The accessor names do not match the DAO types they return, so go by the return type.
     */
    public abstract ConsumerAccountDao cardDao();

    public abstract CardBalanceDao passDao();

    public abstract MessageDao userDao();

    public abstract PassDao productDao();
}
