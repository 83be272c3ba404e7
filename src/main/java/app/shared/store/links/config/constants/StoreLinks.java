package app.shared.store.links.config.constants;

/**
 * Store addresses that the app's menus open.
 */
public class StoreLinks {
    /**
     * The store page that lists the maker's apps.
     */
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Softtools";
}
