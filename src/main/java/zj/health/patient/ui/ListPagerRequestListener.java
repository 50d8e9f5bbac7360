package zj.health.patient.ui;

/**
 * A paged request as the lists drive it.
 */
public interface ListPagerRequestListener {

    int getStartPage();

    int getPageLimit();

    void loadNextPage();

    void cancelRequest();

    boolean hasMore();
}
