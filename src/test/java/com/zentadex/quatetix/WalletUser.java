package com.zentadex.quatetix;

import com.google.gson.Gson;
import com.zentadex.quatetix.model.bean.UserBean;

import app.session.UserSession;
import server.Store;
import server.StubServer;
import server.User;

/** For the wallet screens' tests: a signed-in user of the stand-in server, with no coins. */
public final class WalletUser {

    private WalletUser() {
    }

    public static User signedIn() {
        UiWait.signedOutWithServer();
        Store store = StubServer.store();
        User me = new User();
        me.id = store.newId();
        me.name = "书友" + me.id;
        me.phone = "137" + me.id;
        store.users.put(me.id, me);
        UserSession.getInstance().setAuthCode(store.signIn(me));
        UserSession.getInstance().setUser(new Gson().fromJson(me.info(), UserBean.class));
        UserSession.getInstance().setLoggedIn(true);
        return me;
    }
}
