/*
 * Each link holds the shared step list and the position of the next step to run.
 */
package reader.paging;

import androidx.annotation.NonNull;

import java.util.List;

public class PagingChainLink implements PagingStep.PagingStepContext {

    private final int index;
    private final PagingRequest request;
    private final List<PagingStep> steps;

    public PagingChainLink(PagingRequest request,List<PagingStep> steps, int index){
        this.request = request;
        this.steps = steps;
        this.index = index;
    }


    @Override
    @NonNull
    public PagingRequest getRequest() {
        return request;
    }

    @Override
    @NonNull
    public PagingResult proceed(PagingRequest request) throws Exception {
        // Runs the step at index with a link one position further, so each step can pass on a
        // changed request. If the last step calls proceed, List.get throws.
        return steps.get(index).process(new PagingChainLink(request,steps,index + 1));
    }
}
