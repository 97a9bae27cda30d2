/*
 * Carries the app bar's state for data binding: whether the current page is the main page, whether
 * the menu should close, and a title. The two-flag constructor sets the title to an empty string,
 * so getTitleAppBar never returns null after it unless the setter passes null.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

public class AppbarSetup extends BaseObservable {

    private boolean isMainPage;
    private boolean shouldCloseMenu;
    private String titleAppBar;

    public AppbarSetup(boolean isMainPage, boolean shouldCloseMenu) {
        this.isMainPage = isMainPage;
        this.shouldCloseMenu = shouldCloseMenu;
        this.titleAppBar = "";
    }

    public AppbarSetup(boolean isMainPage, boolean shouldCloseMenu, String titleAppBar) {
        this.isMainPage = isMainPage;
        this.shouldCloseMenu = shouldCloseMenu;
        this.titleAppBar = titleAppBar;
    }

    public boolean isMainPage() {
        return isMainPage;
    }

    public void setMainPage(boolean mainPage) {
        isMainPage = mainPage;
    }

    public boolean isShouldCloseMenu() {
        return shouldCloseMenu;
    }

    public void setShouldCloseMenu(boolean shouldCloseMenu) {
        this.shouldCloseMenu = shouldCloseMenu;
    }

    public String getTitleAppBar() {
        return titleAppBar;
    }

    public void setTitleAppBar(String titleAppBar) {
        this.titleAppBar = titleAppBar;
    }
}
