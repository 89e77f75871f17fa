/*
 * Checks the app's Retrofit client against a local StubServer. create() sets the server property
 * before asking for each service, and BaseModel.HttpResultMapper turns the response envelope into
 * the app's bean or into a ServerException.
 */
package com.zentadex.quatetix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zentadex.quatetix.model.bean.VersionBean;
import com.zentadex.quatetix.network.RetrofitClient;
import com.zentadex.quatetix.network.api.IndexMainService;
import com.zentadex.quatetix.network.api.ReadPreferenceService;
import com.zentadex.quatetix.network.error.ServerException;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The app's RetrofitClient, pointed at the stand-in server by quatetix.server, unwraps the
 * envelope: result 0 gives the body as the app's bean, any other result a ServerException.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerEnvelopeTest {

    private static <T> T create(Class<T> service) {
        // The property is set on every call, before getRetrofit() is asked for the service.
        System.setProperty("quatetix.server", StubServer.start(0)); // this sandbox's own server
        return RetrofitClient.getRetrofit().create(service);
    }

    @Test
    public void successBodyBecomesTheBean() {
        VersionBean version = create(IndexMainService.class).getVersion()
                .map(new BaseModel.HttpResultMapper<>()).blockingGet();
        assertEquals("3.9.69", version.getVersion());
        // version_limit comes back as an untyped map keyed by platform, so it is cast to Map
        // before reading the android entry.
        assertEquals("3.0.0", ((Map<?, ?>) version.getVersion_limit()).get("android"));
    }

    @Test
    public void errorResultBecomesServerException() {
        try {
            // No session is set in this test, so the server answers with result 1 and its message,
            // which the mapper throws. Reaching fail() means no exception came.
            create(ReadPreferenceService.class).getUserFeature()
                    .map(new BaseModel.HttpResultMapper<>()).blockingGet();
            fail("a request without a session must fail");
        } catch (ServerException e) {
            assertEquals(1, e.getCode());
            assertEquals("请先登录", e.getMessage());
        }
    }
}
