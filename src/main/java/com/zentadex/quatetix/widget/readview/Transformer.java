package com.zentadex.quatetix.widget.readview;

/**
 * Callback that receives either a boolean result or an error message.
 */
public interface Transformer {

    public void PostResult(Boolean result);
    public void PostError(String err);
}
