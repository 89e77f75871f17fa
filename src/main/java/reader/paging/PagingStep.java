/*
 * One step of a paging chain: it may call proceed to get the later steps' result, or return its
 * own.
 */
package reader.paging;

import androidx.annotation.NonNull;

public interface PagingStep {

    @NonNull
    PagingResult process(@NonNull PagingStepContext context)  throws Exception;

    public interface PagingStepContext {
        @NonNull
        PagingRequest getRequest();
        @NonNull
        PagingResult proceed(PagingRequest request)  throws Exception;
    }

}
