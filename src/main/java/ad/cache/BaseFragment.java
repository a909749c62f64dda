/*
 * Supplies a null default title for AdItem title providers.
 */
package ad.cache;

public abstract class BaseFragment implements AdItem.AdItemTitleProvider {
    @Override
    public String getTitle() {
        return null;
    }
}
