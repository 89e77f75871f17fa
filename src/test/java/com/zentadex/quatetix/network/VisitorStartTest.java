package com.zentadex.quatetix.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.zentadex.quatetix.model.bean.BaseVisitorLoginBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;
import com.zentadex.quatetix.network.api.LaunchService;
import com.zentadex.quatetix.network.api.LoginService;
import com.zentadex.quatetix.network.api.ReadPreferenceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import server.StubServer;

/**
 * The start, through the app's RetrofitClient pointed at the stand-in server by quatetix.server:
 * a visitor signs in, its session is saved as SplashPresenter saves it and rides on the next
 * requests, and the global config is read.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorStartTest {

    @Test
    public void visitorSignsInAndReadsTheConfig() {
        System.setProperty("quatetix.server", StubServer.start(0)); // this sandbox's own server
        HttpResult<BaseVisitorLoginBean> login = RetrofitClient.getRetrofit().create(LoginService.class)
                .visitorNew("", "").blockingGet();
        assertEquals(0, login.getHeader().getResult());
        BaseVisitorLoginBean visitor = login.getBody();
        assertFalse(visitor.getUserBean().isSetFeature());

        UserSession.getInstance().setAuthCode(visitor.getAuthCode());
        UserSession.getInstance().setUser(visitor.getUserBean());
        HttpResult<UserReadPreferenceBean> feature = RetrofitClient.getRetrofit()
                .create(ReadPreferenceService.class).getUserFeature().blockingGet();
        assertEquals(feature.getHeader().getMessage(), 0, feature.getHeader().getResult());

        ConfigInfoBean config = RetrofitClient.getRetrofit().create(LaunchService.class)
                .getGlobleConfig().blockingFirst().getBody();
        assertNotNull(config.getAdConfig());
        assertEquals(3, config.getPay_reminder().getOptions().size());
    }
}
