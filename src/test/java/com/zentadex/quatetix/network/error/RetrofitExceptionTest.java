/*
 * Feeds handleException one exception of each kind and checks the ResponseThrowable it returns. A
 * ServerException keeps its own code and message, and transport failures map to the class's
 * constants.
 */
package com.zentadex.quatetix.network.error;

import static org.junit.Assert.assertEquals;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

/** Every failure becomes a code and a message: the server's own for a ServerException. */
public class RetrofitExceptionTest {

    @Test
    public void serverResultKeepsCodeAndMessage() {
        RetrofitException.ResponseThrowable mapped = RetrofitException.handleException(new ServerException(3, "余额不足"));
        assertEquals(3, mapped.code);
        assertEquals("余额不足", mapped.message);
        // A negative server code passes through unchanged as well.
        assertEquals(-2, RetrofitException.handleException(new ServerException(-2, "已绑定")).code);
    }

    @Test
    public void transportFailuresGetTheirCodes() {
        // An HTTP 500 response with an empty plain-text body builds the HttpException.
        Response<Object> error = Response.error(500, ResponseBody.create("", MediaType.parse("text/plain")));
        assertEquals(RetrofitException.HTTP_ERROR, RetrofitException.handleException(new HttpException(error)).code);
        assertEquals(RetrofitException.TIMEOUT_ERROR, RetrofitException.handleException(new SocketTimeoutException()).code);
        // IllegalStateException is not one of the handled kinds, so it falls to UNKNOWN.
        assertEquals(RetrofitException.UNKNOWN, RetrofitException.handleException(new IllegalStateException()).code);
    }
}
