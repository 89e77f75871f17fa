package viewstate;

import app.contract.HomeView;

import com.quatetix.mvp.viewstate.MvpViewState;

/**
 * IndexMainActivity's view state: the selected tab, shown again when the screen is restored.
 */
public class MainViewState implements MvpViewState<HomeView> {
    private int currentIndex = 1;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public void apply(HomeView view, boolean retained) {
        view.showFragmentIndex(currentIndex);
    }
}
